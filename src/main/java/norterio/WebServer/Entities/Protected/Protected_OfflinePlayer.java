/*
 * Finds a player by exact name among all players the server knows and copies their play times,
 * online status and operator status, setting exists only on a match.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_OfflinePlayer {
	
	/*
	 * Constructor
	 */
	public Protected_OfflinePlayer(String name) {
		
		for (OfflinePlayer player : Bukkit.getServer().getOfflinePlayers()) {
			if (name.equals(player.getName())) {
				exists = true;
				this.name = player.getName();
				firstPlayed = player.getFirstPlayed();
				lastPlayed = player.getLastPlayed();
				online = player.isOnline();
				this.op = player.isOp();
				break;
			}
		}
		
	}
	
	/*
	 * Attributes
	 */
	protected long firstPlayed;
	protected long lastPlayed;
	protected boolean online;
	protected boolean op;
	protected String name;
	/**
	 * Stays false when no known player has the name, and the other fields then keep their zero,
	 * false or null defaults.
	 */
	protected boolean exists = false;
	
	/*
	 * Get
	 */
	public boolean isExists() {
		return exists;
	}
	/*
	 * Set
	 */
	public void setExists(boolean exists) {
		this.exists = exists;
	}
}
