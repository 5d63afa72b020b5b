/*
 * Snapshots the whitelisted players at construction, storing their count and their names; each
 * comes from its own read of the whitelist.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_Whitelist {

	/*
	 * Constructor
	 */
	public Protected_Whitelist() {
		whitelistedPlayers = Bukkit.getWhitelistedPlayers().size();
		for (OfflinePlayer p : Bukkit.getWhitelistedPlayers()) {
			players.add(p.getName());
		}
	}
	
	/*
	 * Attributes
	 */
	protected int whitelistedPlayers;
	protected List<String> players = new ArrayList<String>();
}
