/*
 * Saves a loaded world by name on the main server thread, then broadcasts a confirmation to
 * holders of the admin broadcast permission. Names that match no loaded world do nothing.
 */
package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.World;

public abstract class WorldCommands {
    
    public static void saveWorld(String worldName) {
        final World world = Bukkit.getServer().getWorld(worldName);
        if (world != null)
        {
        
            Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                @Override
                public void run() {
                    // The async task only hands off to a synchronous task, so the save and the
                    // message run on the main thread after this method has returned.
                    Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                world.save();
                                Bukkit.getServer().broadcast("[Web API] - Saved world '" + worldName + "'", "bukkit.broadcast.admin");
                            }
                        });
                    }
                });
        }
    }
    
}
