/*
 * Static helpers that deliver chat text, either to one online player matched by name or as a
 * permission-based broadcast to players, operators or both. Each returns whether a target was
 * found.
 */
package norterio.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class ChatCommands {
    
    public static boolean sendMessageToPlayer(String player, String message) {
        boolean result = false;
        for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            // The name match is exact and case-sensitive; the loop stops at the first match, and
            // false is returned if nobody online matches.
            if (onlinePlayer.getName().equals(player)) {
                onlinePlayer.sendMessage(message);
                result = true;
                break;
            }
        }
        return result;
    }
    
    public static boolean broadcastAll(String receiver, String message) {
        boolean result = false;
        // Receiver must be exactly "ALL", "PLAYERS" or "OPS"; any other value sends nothing and
        // returns false.
        if (receiver.equals("ALL"))
        {
            Bukkit.getServer().broadcast(message, "bukkit.broadcast.user");
            Bukkit.getServer().broadcast(message, "bukkit.broadcast.admin");
            result = true;
        }
        else if (receiver.equals("PLAYERS"))
        {
            Bukkit.getServer().broadcast(message, "bukkit.broadcast.user");
            result = true;    
        }
        else if (receiver.equals("OPS"))
        {
            Bukkit.getServer().broadcast(message, "bukkit.broadcast.admin");
            result = true;
        }
        return result;
    }
    
}
