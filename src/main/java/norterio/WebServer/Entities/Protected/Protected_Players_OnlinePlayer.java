/*
 * Looks up an online player by exact name and copies their exhaustion, experience, food, health,
 * level, play times and online flag, stopping at the first match.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_Players_OnlinePlayer {

	/*
	 * Constructor
	 */
	public Protected_Players_OnlinePlayer(String name) {
			// Offline players are not searched; without a match, name stays null and the numeric
			// fields stay zero.
			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				if (name.equals(p.getName())) {
					this.name = p.getName();
					this.exhaustion = p.getExhaustion();
					this.exp = p.getExp();
					this.foodLevel = p.getFoodLevel();
					this.health = p.getHealth();
					this.level = p.getLevel();
					this.firstPlayed = p.getFirstPlayed();
					this.lastPlayed = p.getLastPlayed();
					this.online = p.isOnline();
					break;
				}
			}
	}
	
	/*
	 * Attributes
	 */
	protected float exhaustion;
	protected float exp;
	protected int foodLevel;
	protected double health;
	protected int level;
	protected long firstPlayed;
	protected long lastPlayed;
	protected boolean online;
	protected String name;
}
