/*
 * Collects the names of players currently online, keeping only those whose isOnline check passes,
 * and stores the count as the size of that list.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_PlayersOnline {
	
	/*
	 * Constructor
	 */
	public Protected_PlayersOnline() {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (p.isOnline()) {
				online.add(p.getName());
			}
		}
		onlinePlayers = online.size();
	}
	
	/*
	 * Attributes
	 */
	protected int onlinePlayers;
	protected List<String> online = new ArrayList<String>();
}
