/*
 * Lists the names of known players who are not currently online, together with how many there are.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_PlayersOffline {
	
	protected int offlinePlayers;
	protected List<String> offline = new ArrayList<String>();
	
	public Admin_PlayersOffline() 
	{
		for (OfflinePlayer p : Bukkit.getServer().getOfflinePlayers()) 
		{
			if (!p.isOnline()) 
			{
				this.offline.add(p.getName());
			}
		}
		// The count is taken from the built list, so it always matches its size; some names may be
		// null.
		this.offlinePlayers = this.offline.size();
	}
	
}
