// Stand-in for a Minecraft server (none here): a player profile, online or not, with the figures of a player that has just joined.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final UUID uniqueId;
	private volatile boolean online;
	private volatile boolean whitelisted;
	volatile boolean op;
	private volatile long firstPlayed;
	private volatile long lastPlayed;
	private volatile int entityId;

	StandInPlayer(StandInServer server, String name) {
		this(server, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), 0);
	}

	/**
	 * A player who played before; the name is null when the server knows the player by id alone.
	 */
	StandInPlayer(StandInServer server, String name, UUID uniqueId, long played) {
		this.server = server;
		this.name = name;
		this.uniqueId = uniqueId;
		this.firstPlayed = played;
		this.lastPlayed = played;
	}

	void join(int entityId) {
		this.entityId = entityId;
		this.lastPlayed = System.currentTimeMillis();
		if (this.firstPlayed == 0)
			this.firstPlayed = this.lastPlayed;
		this.online = true;
	}

	@Override
	public void kickPlayer(String message) {
		if (this.online) {
			this.online = false;
			this.lastPlayed = System.currentTimeMillis();
			this.server.getLogger().info(this.name + " lost connection: " + message);
		}
	}

	@Override
	public void sendMessage(String message) {
		// Goes to the server log instead of to a client, unlike a real player's sendMessage.
		this.server.getLogger().info("[to " + this.name + "] " + message);
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public UUID getUniqueId() {
		return this.uniqueId;
	}

	@Override
	public boolean isOnline() {
		return this.online;
	}

	@Override
	public boolean isBanned() {
		return this.server.getBanList(BanList.Type.NAME).isBanned(this.name);
	}

	@Override
	public boolean isOp() {
		return this.op;
	}

	@Override
	public boolean isWhitelisted() {
		return this.whitelisted;
	}

	@Override
	public void setWhitelisted(boolean value) {
		this.whitelisted = value;
	}

	@Override
	public long getFirstPlayed() {
		return this.firstPlayed;
	}

	@Override
	public long getLastPlayed() {
		return this.lastPlayed;
	}

	@Override
	public int getEntityId() {
		return this.entityId;
	}

	@Override
	public int getPing() {
		// Always 0 here, whereas a real server reports the connection's measured latency.
		return 0;
	}

	@Override
	public boolean getAllowFlight() {
		return false;
	}

	@Override
	public float getExhaustion() {
		return 0;
	}

	@Override
	public float getExp() {
		return 0;
	}

	@Override
	public int getFoodLevel() {
		return 20;
	}

	@Override
	public double getHealth() {
		return 20;
	}

	@Override
	public int getLevel() {
		return 0;
	}

	@Override
	public World getWorld() {
		return getLocation().getWorld();
	}

	@Override
	public Location getLocation() {
		// Always the first world's spawn, whether the player is online or not, because no position
		// is tracked; a real player's location follows their movement.
		return this.server.getWorlds().get(0).getSpawnLocation();
	}
}
