/*
 * Resolves a name to a player and records whether they are whitelisted. It uses the online player
 * when PlayerHelper reports the name as online and the offline record otherwise. The constructor
 * stores the requested name first, then getPlayerInfo overwrites it with the server's name for
 * that player.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Whitelist_Player {
	
	public String playerName = "";
	public boolean whitelisted = false;

	public Admin_Whitelist_Player(String player)
	{
		this.playerName = player;
		getPlayerInfo(this.playerName);
	}
	
	public void getPlayerInfo(String playerToFind) 
	{
		// Writes a trace line to standard output on every lookup.
		System.out.println("TRACE - GetPlayerInfo()");
		
		if (PlayerHelper.playerExistsOnline(playerToFind)) 
		{
			//Player online
			Player player = Bukkit.getPlayer(playerToFind);
			
			this.playerName = player.getName();
			this.whitelisted = player.isWhitelisted();
		}			
		else 
		{
			//Player offline
			OfflinePlayer player = Bukkit.getOfflinePlayer(playerToFind);
			
			// Bukkit.getOfflinePlayer(String) returns an object even for unknown names, so this
			// branch never reports a miss.
			this.playerName = player.getName();
			this.whitelisted = player.isWhitelisted();
		}
		
	}
}
