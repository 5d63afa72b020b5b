/*
 * Searches online players for an exact name match and records that name and the online flag;
 * without a match they stay null and false.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_PlayersOnline_Player {

	/*
	 * Constructor
	 */
	public Protected_PlayersOnline_Player(String name) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				this.playerName  = p.getName();
				this.online = p.isOnline();
			}
		}
	}
	
	/*
	 * Attributes
	 */
	public String playerName;
	public boolean online;
}
