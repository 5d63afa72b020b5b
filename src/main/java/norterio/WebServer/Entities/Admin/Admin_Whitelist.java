/*
 * Reports the whitelist state when constructed: whether it is on, whether it is enforced, how many
 * players are listed and their names.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_Whitelist {
	
	protected int whitelistedPlayers;
	protected List<String> players = new ArrayList<String>();
	protected boolean enabled;
	protected boolean enforced;
	
	public Admin_Whitelist() 
	{
		this.whitelistedPlayers = Bukkit.getWhitelistedPlayers().size();
		this.enabled = Bukkit.hasWhitelist();
		this.enforced = Bukkit.isWhitelistEnforced();
		
		// The names come from a second call to getWhitelistedPlayers, separate from the one that
		// supplied the count.
		for (OfflinePlayer p : Bukkit.getWhitelistedPlayers()) 
		{
			players.add(p.getName());
		}
	}
	
}
