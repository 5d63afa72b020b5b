// Stand-in for the Bukkit API (no Minecraft server here): a player the server knows, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean isOnline();

	boolean isBanned();

	boolean isOp();

	boolean isWhitelisted();

	void setWhitelisted(boolean value);

	long getFirstPlayed();

	long getLastPlayed();
}
