/*
 * Lists the names of online players and their count, both built when constructed.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Admin_PlayersOnline {
	
	protected int onlinePlayers;
	protected List<String> online = new ArrayList<String>();
	
	public Admin_PlayersOnline() 
	{
		for (Player p : Bukkit.getServer().getOnlinePlayers()) 
		{
			// Only players that report themselves online are kept, and the count is taken from the
			// filtered list.
			if (p.isOnline()) 
			{
				this.online.add(p.getName());
			}
		}
		this.onlinePlayers = this.online.size();
	}
	
}
