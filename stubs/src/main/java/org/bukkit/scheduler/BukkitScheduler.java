// Stand-in for the Bukkit API (no Minecraft server here): runs tasks on the server's main thread or beside it.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Only three of Bukkit's methods.
 */
public interface BukkitScheduler {
	BukkitTask runTask(Plugin plugin, Runnable task);

	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

	BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
