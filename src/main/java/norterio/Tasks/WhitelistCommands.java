package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public abstract class WhitelistCommands {
    
    public static boolean add(String player) {
        boolean result = false;
        if (PlayerHelper.playerExistsOnline(player))
        {
            Player plyr = Bukkit.getPlayer(player);
            if (plyr != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                plyr.setWhitelisted(true);
                            }
                        });
                    }
                });
            }
        }
        else
        {
            final OfflinePlayer oplyr = Bukkit.getOfflinePlayer(player);
            if (oplyr != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                oplyr.setWhitelisted(true);
                            }
                        });
                    }
                });
            }
        }
        return result;
    }
            
    public static boolean remove(String player) {
        boolean result = false;
        if (PlayerHelper.playerExistsOnline(player))
        {
            Player plyr = Bukkit.getPlayer(player);
            if (plyr != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                plyr.setWhitelisted(false);
                                plyr.kickPlayer("You're not on the whitelist anymore");
                            }
                        });
                    }
                });
            }
        }
        else
        {
            final OfflinePlayer oplyr = Bukkit.getOfflinePlayer(player);
            if (oplyr != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                oplyr.setWhitelisted(false);
                            }
                        });
                    }
                });
            }
        }
        return result;
    }
            
}
