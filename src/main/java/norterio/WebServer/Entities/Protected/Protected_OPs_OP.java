package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

/**
 * Looks up one player by exact, case-sensitive name and records operator status.
 */
public class Protected_OPs_OP {
	
	/*
	 * Constructor
	 */
	public Protected_OPs_OP(String name) {
		// Check if player exists online
		if (PlayerHelper.playerExistsOnline(name)) {
			
			// Find the corresponding Player
			for (Player player : Bukkit.getOnlinePlayers()) {
				// Stops at the first match, so later players with the same name are ignored.
				if (player.getName().equals(name)) {
					playerName = player.getName();
					isOP = player.isOp();
					break;
				}
			}
			
		} else {
			
			// Get all offline players and find the one we want and add it.
			for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
				// With no match, playerName stays null and isOP stays false, which cannot be told
				// apart from a non-operator.
				if (name.equals(player.getName())) {
					playerName = player.getName();
					isOP = player.isOp();
					break;
				}
			}
			
		}
		
	}
	
	/*
	 * Attributes
	 */
	public String playerName;
	public boolean isOP;
}
