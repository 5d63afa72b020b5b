package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_BannedPlayers_Player {
	
	public String playerName;
	public boolean banned;

	public Admin_BannedPlayers_Player(String name)
	{
		
		// If no player matches, playerName stays null and banned stays false.
		if (PlayerHelper.playerExistsOnline(name))
		{
			
			for (Player player : Bukkit.getOnlinePlayers())
			{
				if (player.getName().equals(name))
				{
					this.playerName = player.getName();
					this.banned = player.isBanned();
				}
			}
		}
		else 
		{
			// Player names may be null for offline entries, so the requested name is compared on the left.
			for (OfflinePlayer player : Bukkit.getOfflinePlayers())
			{
				if (name.equals(player.getName()))
				{
					this.playerName = player.getName();
					this.banned = player.isBanned();
				}
			}
		}
		
	}
	
}
