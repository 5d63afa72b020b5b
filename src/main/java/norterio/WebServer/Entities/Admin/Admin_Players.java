/*
 * Counts online players, known players who are offline, and the player limit when constructed.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;

public class Admin_Players {
	
	protected int onlinePlayers;
	protected int offlinePlayers;
	protected int maxPlayers;
	
	public Admin_Players() 
	{
		this.onlinePlayers = Bukkit.getOnlinePlayers().size();
		// Offline count is all known-player records minus those online, e.g. 50 records with 3
		// online gives 47.
		this.offlinePlayers = Bukkit.getOfflinePlayers().length - this.onlinePlayers;
		this.maxPlayers = Bukkit.getMaxPlayers();
	}
	
}
