/*
 * Snapshots the banned players at construction, storing their count and their names in iteration
 * order; the list is filled once and never refreshed.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_BannedPlayers {
	/*
	 * Constructor
	 */
	public Protected_BannedPlayers() {
		
		bannedPlayers = Bukkit.getBannedPlayers().size();
		for (OfflinePlayer p : Bukkit.getBannedPlayers()) {
			players.add(p.getName());
		}
		
	}
	
	
	/*
	 * Attributes
	 */
	protected int bannedPlayers;
	protected List<String> players = new ArrayList<String>();
}
