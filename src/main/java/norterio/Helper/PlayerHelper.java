/*
 * Looks players up by exact, case-sensitive name, first among online players and then among every
 * player the server knows offline. Each lookup prints DEBUG lines to standard output, whatever the
 * logger's debug setting. playerExists combines the two searches and returns as soon as one of
 * them finds the name.
 */
package norterio.Helper;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public abstract class PlayerHelper
{
	public static boolean playerExistsOnline(String name) {
		System.out.println("DEBUG - Looking for user " + name + " on online players");
		boolean found = false;
		for (Player player : Bukkit.getOnlinePlayers()) {
			// The online player's name is the receiver here, so a null name simply never matches.
			if (player.getName().equals(name)) {
				found = true;
				break;
			}
		}
		if (found == true)
			System.out.println("DEBUG - player " + name + " is online");
		else
			System.out.println("DEBUG - player " + name + " not found on the online list");
		return found;
	}

	public static boolean playerExistsOffline(String name) {
		System.out.println("DEBUG - Looking for user " + name + " on offline players");
		boolean found = false;
		for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
			// Here name is the receiver, so a null name throws once any offline player is listed;
			// a player whose name is null is skipped.
			if (name.equals(player.getName())) {
				found = true;
				break;
			}
		}
		if (found == true)
			System.out.println("DEBUG - player " + name + " is offline");
		else
			System.out.println("DEBUG - player " + name + " not found on the offline list");
		return found;
	}

	/**
	 * An online hit returns at once, so in that case the offline search and its log lines are
	 * skipped.
	 */
	public static boolean playerExists(String name) {
		if (playerExistsOnline(name) == true)
			return true;
		if (playerExistsOffline(name) == true)
			return true;
		System.out.println("DEBUG - player " + name + " not found");
		return false;
	}
}
