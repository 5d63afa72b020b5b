/*
 * Looks up one player by exact, case-sensitive name and records that name and their ban status,
 * searching online players first and otherwise every player the server knows.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_BannedPlayers_Player {

	/*
	 * Constructor
	 */
	public Protected_BannedPlayers_Player(String name) {
		
		
		// Check if player exists online
		if (PlayerHelper.playerExistsOnline(name)) {
			
			// Get the online player info
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getName().equals(name)) {
					playerName = player.getName();
					banned = player.isBanned();
				}
			}
				
		} else {
			
			// With no match, playerName stays null and banned stays false; the loop does not stop
			// early, so a later match overwrites an earlier one.
			for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
				if (name.equals(player.getName())) {
					playerName = player.getName();
					banned = player.isBanned();
				}
			}
			
		}
		
	}
	
	
	/*
	 * Attributes
	 */
	public String playerName;
	public boolean banned;
}
