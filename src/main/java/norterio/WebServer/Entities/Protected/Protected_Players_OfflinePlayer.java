/*
 * Looks up a player by exact name among all known players and copies their play times, name,
 * online and operator status; the loop continues past a match, so the last match wins.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_Players_OfflinePlayer {

	/*
	 * Constructor
	 */
	public Protected_Players_OfflinePlayer(String name) {
		for (OfflinePlayer p : Bukkit.getOfflinePlayers()) {
			if (name.equals(p.getName())) {
				this.firstPlayed = p.getFirstPlayed();
				this.lastPlayed = p.getLastPlayed();
				this.name = p.getName();
				this.online = p.isOnline();
				this.op = p.isOp();
			}
		}
	}
	
	/*
	 * Attributes
	 */
	public long firstPlayed;
	public long lastPlayed;
	public String name;
	public boolean online;
	public boolean op;
}
