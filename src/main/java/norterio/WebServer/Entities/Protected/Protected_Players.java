/*
 * Field initializers count online players, the player limit, and offline players as known minus
 * online, for example 10 known with 3 online gives 7.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;

public class Protected_Players {
	
	/*
	 * Constructor
	 */
	public Protected_Players() {
		
	}
	
	/*
	 * Attributes
	 */
	protected int onlinePlayers = Bukkit.getOnlinePlayers().size();
	/**
	 * Must stay declared after onlinePlayers, whose value it reads; declared before it, it would
	 * read 0.
	 */
	protected int offlinePlayers = (Bukkit.getOfflinePlayers().length - onlinePlayers);
	protected int maxPlayers = Bukkit.getMaxPlayers();
}
