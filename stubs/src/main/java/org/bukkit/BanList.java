// Stand-in for the Bukkit API (no Minecraft server here): one of the server's ban lists.
package org.bukkit;

import java.util.Set;

public interface BanList {
	Set<BanEntry> getBanEntries();

	boolean isBanned(String target);

	enum Type {
		NAME,
		IP
	}
}
