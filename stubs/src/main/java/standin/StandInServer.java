// Stand-in for a Minecraft server (none here): a small in-memory server behind the Bukkit API, with a console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInServer implements Server {
	private final File folder;
	private final Properties properties = new Properties();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Map<String, StandInPlayer> players = new ConcurrentHashMap<String, StandInPlayer>();
	private final List<World> worlds;
	private final StandInBanList nameBans = new StandInBanList();
	private final StandInBanList ipBans = new StandInBanList();
	private final AtomicInteger entityIds = new AtomicInteger();
	private final StandInPluginManager pluginManager = new StandInPluginManager();
	final StandInScheduler scheduler = new StandInScheduler(this.logger);
	private volatile boolean whitelist;

	/**
	 * Reads server.properties from the folder when there is one; a vanilla server's defaults otherwise.
	 * Each world/playerdata/{uuid}.dat is a player who played before, whose name is unknown here.
	 */
	public StandInServer(File folder) throws IOException {
		this.folder = folder;
		File file = new File(folder, "server.properties");
		if (file.isFile()) {
			try (FileReader reader = new FileReader(file)) {
				this.properties.load(reader);
			}
		}
		this.whitelist = Boolean.parseBoolean(property("white-list", "false"));
		File[] playerdata = new File(folder, "world/playerdata").listFiles();
		for (File data : playerdata == null ? new File[0] : playerdata)
			this.players.put(data.getName(), new StandInPlayer(this, null, UUID.fromString(data.getName().replace(".dat", "")), data.lastModified()));
		this.worlds = List.of(new StandInWorld(this, "world"), new StandInWorld(this, "world_nether"), new StandInWorld(this, "world_the_end"));
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%6$s%n");
		StandInServer server = new StandInServer(new File("."));
		server.start();
		Thread console = new Thread(() -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = reader.readLine(); line != null; line = reader.readLine())
					server.command(line);
			} catch (IOException e) {
				server.logger.warning("Console closed: " + e);
			}
		}, "Console");
		console.setDaemon(true);
		console.start();
		server.scheduler.join();
		System.exit(0);
	}

	/**
	 * Loads and enables every jar in plugins/, then starts the main thread.
	 */
	public void start() {
		Bukkit.setServer(this);
		this.logger.info("Starting " + getVersion() + " on " + getIp() + ":" + getPort());
		File plugins = new File(this.folder, "plugins");
		plugins.mkdirs();
		this.pluginManager.loadPlugins(plugins, this.logger);
		this.scheduler.start();
		this.logger.info("Done! Type a command: join, quit, op, deop, ban, pardon, ban-ip, pardon-ip, whitelist on|off, list, stop");
	}

	/**
	 * Runs one console command, named as on a vanilla server; join and quit stand for a player connecting or leaving.
	 */
	public void command(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2 && !words[0].equals("list") && !words[0].equals("stop")) {
			this.logger.info("Unknown command or missing argument: " + line);
			return;
		}
		String name = words.length > 1 ? words[1] : "";
		StandInPlayer player;
		switch (words[0]) {
			case "join":
				player = profile(name);
				if (player.isBanned())
					this.logger.info(name + " lost connection: You are banned from this server!");
				else if (this.whitelist && !player.isWhitelisted())
					this.logger.info(name + " lost connection: You are not white-listed on this server!");
				else if (!player.isOnline()) {
					player.join(this.entityIds.incrementAndGet());
					broadcastMessage(name + " joined the game");
				}
				break;
			case "quit":
				profile(name).kickPlayer("Disconnected");
				break;
			case "op":
			case "deop":
				player = profile(name);
				player.op = words[0].equals("op");
				this.logger.info("Made " + name + (player.op ? " a server operator" : " no longer a server operator"));
				break;
			case "ban":
				this.nameBans.addBan(name);
				profile(name).kickPlayer("You are banned from this server.");
				this.logger.info("Banned " + name);
				break;
			case "pardon":
				this.nameBans.pardon(name);
				this.logger.info("Unbanned " + name);
				break;
			case "ban-ip":
				this.ipBans.addBan(name);
				this.logger.info("Banned IP " + name);
				break;
			case "pardon-ip":
				this.ipBans.pardon(name);
				this.logger.info("Unbanned IP " + name);
				break;
			case "whitelist":
				this.whitelist = name.equals("on");
				this.logger.info("Whitelist is now turned " + (this.whitelist ? "on" : "off"));
				break;
			case "list":
				this.logger.info("There are " + getOnlinePlayers().size() + " of a max of " + getMaxPlayers() + " players online: "
						+ getOnlinePlayers().stream().map(Player::getName).collect(Collectors.joining(", ")));
				break;
			case "stop":
				shutdown();
				break;
			default:
				this.logger.info("Unknown command: " + line);
		}
	}

	private StandInPlayer profile(String name) {
		return (StandInPlayer) getOfflinePlayer(name);
	}

	String property(String key, String def) {
		return this.properties.getProperty(key, def);
	}

	@Override
	public String getName() {
		return "Bukkit stand-in";
	}

	@Override
	public String getVersion() {
		return "stand-in 1.0.0 (MC: 1.19.4)";
	}

	@Override
	public String getBukkitVersion() {
		return "1.19.4-R0.1-SNAPSHOT";
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// A fresh, modifiable copy on each call that does not follow later joins or quits, unlike
		// CraftBukkit's unmodifiable live view.
		return this.players.values().stream().filter(StandInPlayer::isOnline).collect(Collectors.toList());
	}

	/**
	 * Every player who ever joined, online ones included.
	 */
	@Override
	public OfflinePlayer[] getOfflinePlayers() {
		return this.players.values().stream().filter(player -> player.getFirstPlayed() != 0).toArray(OfflinePlayer[]::new);
	}

	@Override
	public Player getPlayer(String name) {
		// Exact match on the map key only; Bukkit's getPlayer also matches a case-insensitive
		// prefix of an online player's name, which getPlayerExact does not.
		StandInPlayer player = this.players.get(name);
		return player != null && player.isOnline() ? player : null;
	}

	/**
	 * Never null: a profile is made even for a name that never joined.
	 */
	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		return this.players.computeIfAbsent(name, key -> new StandInPlayer(this, key));
	}

	@Override
	public int getMaxPlayers() {
		return Integer.parseInt(property("max-players", "20"));
	}

	@Override
	public int getPort() {
		return Integer.parseInt(property("server-port", "25565"));
	}

	@Override
	public String getIp() {
		return property("server-ip", "");
	}

	@Override
	public String getMotd() {
		return property("motd", "A Minecraft Server");
	}

	@Override
	public boolean getOnlineMode() {
		return Boolean.parseBoolean(property("online-mode", "true"));
	}

	@Override
	public boolean hasWhitelist() {
		return this.whitelist;
	}

	@Override
	public boolean isWhitelistEnforced() {
		return Boolean.parseBoolean(property("enforce-whitelist", "false"));
	}

	@Override
	public Set<OfflinePlayer> getWhitelistedPlayers() {
		return this.players.values().stream().filter(StandInPlayer::isWhitelisted).collect(Collectors.toSet());
	}

	@Override
	public Set<OfflinePlayer> getOperators() {
		return this.players.values().stream().filter(StandInPlayer::isOp).collect(Collectors.toSet());
	}

	@Override
	public Set<OfflinePlayer> getBannedPlayers() {
		return this.nameBans.getBanEntries().stream().map(entry -> getOfflinePlayer(entry.getTarget())).collect(Collectors.toSet());
	}

	@Override
	public BanList getBanList(BanList.Type type) {
		return type == BanList.Type.NAME ? this.nameBans : this.ipBans;
	}

	@Override
	public List<World> getWorlds() {
		return this.worlds;
	}

	@Override
	public World getWorld(String name) {
		return this.worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
	}

	@Override
	public StandInPluginManager getPluginManager() {
		return this.pluginManager;
	}

	@Override
	public StandInScheduler getScheduler() {
		return this.scheduler;
	}

	@Override
	public Logger getLogger() {
		return this.logger;
	}

	/**
	 * Disables every plug-in and stops the main thread; main then ends the process.
	 */
	@Override
	public void shutdown() {
		this.logger.info("Stopping the server");
		// Online players are not kicked and no world is saved here, whereas a real server's
		// shutdown kicks every player and saves the worlds.
		this.pluginManager.disablePlugins();
		this.scheduler.stop();
	}

	@Override
	public int broadcastMessage(String message) {
		return broadcast(message, "bukkit.broadcast.user");
	}

	/**
	 * bukkit.broadcast.user reaches every online player, any other permission only operators; the console gets each.
	 */
	@Override
	public int broadcast(String message, String permission) {
		int count = 0;
		for (Player player : getOnlinePlayers()) {
			// Op status alone stands for holding a non-user permission; Bukkit checks each
			// recipient's permissions, so a non-op granted the permission gets nothing here and an
			// op without it still does.
			if (permission.equals("bukkit.broadcast.user") || player.isOp()) {
				player.sendMessage(message);
				count++;
			}
		}
		this.logger.info("[Broadcast to " + permission + "] " + message);
		return count;
	}
}
