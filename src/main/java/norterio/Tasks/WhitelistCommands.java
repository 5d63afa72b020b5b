/*
 * Adds a player name to the server whitelist or removes it. Each method uses the live Player when
 * the name is online, otherwise the OfflinePlayer, and queues the change through an asynchronous
 * task that hands it back to the main server thread. The boolean result is set when the change is
 * queued, so true means a change was scheduled, not that it has already happened. Removing an
 * online player also kicks them with a message.
 */
package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public abstract class WhitelistCommands {
    
    public static boolean add(String player) {
        boolean result = false;
        // The online branch matters mainly for remove, which needs the live Player to kick; in add
        // both branches end in the same setWhitelisted call.
        if (PlayerHelper.playerExistsOnline(player))
        {
            Player onlinePlayer = Bukkit.getPlayer(player);
            if (onlinePlayer != null)
            {
                result = true;
                // The outer task runs off the main thread and only schedules the inner one; the
                // whitelist change itself runs in a synchronous task on the main server thread,
                // where Bukkit state changes are expected.
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                onlinePlayer.setWhitelisted(true);
                            }
                        });
                    }
                });
            }
        }
        else
        {
            // Used when the name is not online; the handle is final so the anonymous tasks can
            // capture it.
            final OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(player);
            if (offlinePlayer != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                offlinePlayer.setWhitelisted(true);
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
            Player onlinePlayer = Bukkit.getPlayer(player);
            if (onlinePlayer != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                // The whitelist flag is cleared before the kick, so a rejoin
                                // attempt after disconnecting is checked against the updated
                                // whitelist.
                                onlinePlayer.setWhitelisted(false);
                                onlinePlayer.kickPlayer("You're not on the whitelist anymore");
                            }
                        });
                    }
                });
            }
        }
        else
        {
            final OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(player);
            if (offlinePlayer != null)
            {
                result = true;
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {
                                offlinePlayer.setWhitelisted(false);
                            }
                        });
                    }
                });
            }
        }
        return result;
    }
            
}
