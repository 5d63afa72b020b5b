/*
 * Snapshots banned players when constructed: their count and their names, read from the server's
 * banned-player set.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_BannedPlayers {
	
	protected int bannedPlayers;
	protected List<String> players = new ArrayList<String>();
	
	public Admin_BannedPlayers() 
	{
		this.bannedPlayers = Bukkit.getBannedPlayers().size();
		
		for (OfflinePlayer p : Bukkit.getBannedPlayers()) 
		{
			// getName() on an OfflinePlayer can return null, so the list may hold null entries.
			players.add(p.getName());
		}
	}
	
}
