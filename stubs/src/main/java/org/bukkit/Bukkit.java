// Stand-in for the Bukkit API (no Minecraft server here): a static facade over the running Server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Unlike Bukkit, which throws once a server is set, this stub lets a later call replace it.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static String getName() {
		return server.getName();
	}

	public static String getVersion() {
		return server.getVersion();
	}

	public static String getBukkitVersion() {
		return server.getBukkitVersion();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static OfflinePlayer[] getOfflinePlayers() {
		return server.getOfflinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static int getPort() {
		return server.getPort();
	}

	public static String getIp() {
		return server.getIp();
	}

	public static String getMotd() {
		return server.getMotd();
	}

	public static boolean getOnlineMode() {
		return server.getOnlineMode();
	}

	public static boolean hasWhitelist() {
		return server.hasWhitelist();
	}

	public static boolean isWhitelistEnforced() {
		return server.isWhitelistEnforced();
	}

	public static Set<OfflinePlayer> getWhitelistedPlayers() {
		return server.getWhitelistedPlayers();
	}

	public static Set<OfflinePlayer> getOperators() {
		return server.getOperators();
	}

	public static Set<OfflinePlayer> getBannedPlayers() {
		return server.getBannedPlayers();
	}

	public static BanList getBanList(BanList.Type type) {
		return server.getBanList(type);
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static void shutdown() {
		server.shutdown();
	}
}
