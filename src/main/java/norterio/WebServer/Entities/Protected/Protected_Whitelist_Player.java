/*
 * Resolves one player's whitelist status, using the online player when one is available and
 * otherwise the server's offline-player lookup by name.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Whitelist_Player {

	/*
	 * Constructor
	 */
	public Protected_Whitelist_Player(String player) {
		// Set to the raw input first; getPlayerInfo then overwrites it with the name the server
		// reports.
		this.playerName = player;
		
		getPlayerInfo(player);
	}

	/*
	 * Attributes
	 */
	public String playerName = "";
	public boolean whitelisted = false;
	
	/*
	 * Methods
	 */
	public void getPlayerInfo(String playerToFind) {
		// Prints a trace line to standard output on every lookup.
		System.out.println("TRACE - GetPlayerInfo()");
		if (PlayerHelper.playerExistsOnline(playerToFind)) {
			
				Player p = Bukkit.getPlayer(playerToFind);
				this.playerName = p.getName();
				this.whitelisted = p.isWhitelisted();
		} else {
			// Player not online, we look in Offline Players
			
				OfflinePlayer p = Bukkit.getOfflinePlayer(playerToFind);
				this.playerName = p.getName();
				this.whitelisted = p.isWhitelisted();
			
		}
	}
	
}
