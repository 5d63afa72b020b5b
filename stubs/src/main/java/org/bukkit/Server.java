// Stand-in for the Bukkit API (no Minecraft server here): the server that Bukkit's facade hands on to.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only a few of the methods of Bukkit's Server interface.
 */
public interface Server {
	String getName();

	String getVersion();

	String getBukkitVersion();

	Collection<? extends Player> getOnlinePlayers();

	OfflinePlayer[] getOfflinePlayers();

	Player getPlayer(String name);

	OfflinePlayer getOfflinePlayer(String name);

	int getMaxPlayers();

	int getPort();

	String getIp();

	String getMotd();

	boolean getOnlineMode();

	boolean hasWhitelist();

	boolean isWhitelistEnforced();

	Set<OfflinePlayer> getWhitelistedPlayers();

	Set<OfflinePlayer> getOperators();

	Set<OfflinePlayer> getBannedPlayers();

	BanList getBanList(BanList.Type type);

	List<World> getWorlds();

	World getWorld(String name);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Logger getLogger();

	void shutdown();

	int broadcastMessage(String message);

	int broadcast(String message, String permission);
}
