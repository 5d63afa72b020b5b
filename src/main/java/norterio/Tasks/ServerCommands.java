/*
 * Announces a shutdown to all players, then schedules Bukkit.shutdown on the main thread after the
 * given number of seconds.
 */
package norterio.Tasks;

import org.bukkit.Bukkit;

public abstract class ServerCommands {
    
    public static void stopServer(int timeout) {
        // The scheduler counts in ticks, at 20 per second, so 30 seconds becomes 600 ticks.
        long tickTimeout = timeout * 20;
        Bukkit.getServer().broadcastMessage("[Web API] - Server will stop in " +timeout+ " seconds");
        Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
            @Override
            public void run() {
                Bukkit.shutdown();
            }
        }, tickTimeout);
    }
}
