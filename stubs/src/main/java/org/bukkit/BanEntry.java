// Stand-in for the Bukkit API (no Minecraft server here): one entry of a ban list.
package org.bukkit;

public interface BanEntry {
	String getTarget();
}
