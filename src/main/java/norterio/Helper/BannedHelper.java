/*
 * Reports whether a player with exactly this name, compared case-sensitively, is on the server's
 * ban list.
 */
package norterio.Helper;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class BannedHelper
{
	public static boolean isPlayerBanned(String name) {
		boolean found = false;
		for (OfflinePlayer player : Bukkit.getBannedPlayers()) {
			// Calling equals on name means a null player name gives false instead of throwing;
			// name itself must be non-null.
			if (name.equals(player.getName())) {
				found = true;
				break;
			}
		}
		return found;
	}
}
