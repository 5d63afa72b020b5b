/*
 * Looks up one player by exact name and records whether they are an operator. It searches online
 * players when PlayerHelper reports the name as online, and the offline-player records otherwise.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_OPs_OP {
	public String playerName;
	public boolean isOP;

	public Admin_OPs_OP(String name)
	{
		
		if (PlayerHelper.playerExistsOnline(name))
		{
			
			for (Player player : Bukkit.getOnlinePlayers())
			{
				if (player.getName().equals(name))
				{
					this.playerName = player.getName();
					this.isOP = player.isOp();
					// Returning on the first match stops the scan; if nothing matches, playerName
					// stays null and isOP stays false.
					return;
				}
			}
		}
		else 
		{
			for (OfflinePlayer player : Bukkit.getOfflinePlayers())
			{
				// The requested name is on the left because offline names can be null.
				if (name.equals(player.getName()))
				{
					this.playerName = player.getName();
					this.isOP = player.isOp();
					return;
				}
			}
		}
		
	}
}
