// Stand-in for the Bukkit API (no Minecraft server here): a task handed to the scheduler.
package org.bukkit.scheduler;

/**
 * Empty, unlike Bukkit's, which has cancel and getTaskId.
 */
public interface BukkitTask {
}
