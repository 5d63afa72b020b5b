/*
 * Checks whether a name belongs to an online player; with no match, playerName stays null and
 * online stays false.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Admin_PlayersOnline_Player {
	
	public String playerName;
	public boolean online;

	public Admin_PlayersOnline_Player(String name)
	{
		for (Player p : Bukkit.getOnlinePlayers())
		{
			// There is no break, so a later match overwrites an earlier one.
			if (p.getName().equals(name))
			{
				this.playerName = p.getName();
				this.online = p.isOnline();
			}
		}
	}
}
