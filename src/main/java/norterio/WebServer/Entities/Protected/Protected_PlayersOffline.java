/*
 * Collects the names of every known player who is not currently online, then sets offlinePlayers
 * from the list size so the two always agree.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_PlayersOffline {
	
	/*
	 * Constructor
	 */
	public Protected_PlayersOffline() {
		for (OfflinePlayer p : Bukkit.getServer().getOfflinePlayers()) {
			if (!p.isOnline()) {
				offline.add(p.getName());
			}
		}
		offlinePlayers = offline.size();
	}
	
	/*
	 * Attributes
	 */
	protected int offlinePlayers;
	protected List<String> offline = new ArrayList<String>();
}
