/*
 * Finds an online player by exact name and copies their exhaustion, experience, food, health,
 * level, play times and operator flag; exists records whether the search matched.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_Player {
	
	/*
	 * Constructor
	 */
	public Protected_Player(String name) {
		
		// Only online players are searched, so a known player who is offline leaves exists false
		// and every stat at its default.
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (name.equals(p.getName())) {
				exists = true;
				this.name = p.getName();
				exhaustion = p.getExhaustion();
				exp = p.getExp();
				foodLevel = p.getFoodLevel();
				health = p.getHealth();
				level = p.getLevel();
				firstPlayed = p.getFirstPlayed();
				lastPlayed = p.getLastPlayed();
				online = p.isOnline();
				op = p.isOp();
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
	protected boolean op;
	protected String name;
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
