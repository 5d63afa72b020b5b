package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.World;

public abstract class WorldCommands {
    
    public static void saveWorld(String worldName) {
        org.bukkit.World world = Bukkit.getServer().getWorld(worldName);
        final String name = worldName;
        final World wworld = world;
        if (wworld != null)
        {
        
            Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                @Override
                public void run() {
                    Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                wworld.save();
                                Bukkit.getServer().broadcast("[Web API] - Saved world '" + name + "'", "bukkit.broadcast.admin");
                            }
                        });
                    }
                });
        }
    }
    
}
