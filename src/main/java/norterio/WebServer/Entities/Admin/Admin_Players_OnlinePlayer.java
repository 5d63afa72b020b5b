/*
 * Snapshots one online player found by exact name: identifiers, play times, ping, flight
 * permission, hunger, experience, health, status flags, world and block position. Only online
 * players are searched, and unlike Admin_Player there is no exists flag, so a failed match shows
 * only as name staying null.
 */
package norterio.WebServer.Entities.Admin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Admin_Players_OnlinePlayer {
	
	protected int entityID;
	protected long firstPlayed;
	protected long lastPlayed;
	protected UUID uniqueID;
	protected String name;
	protected int ping;
	protected boolean allowFlight;
	protected boolean online;
	protected float exhaustion;
	protected float exp;
	protected int foodLevel;
	protected double health;
	protected int level;
	protected boolean banned;
	protected boolean op;
	protected boolean whitelisted;
	protected String World;
	protected int posX;
	protected int posY;
	protected int posZ;

	public Admin_Players_OnlinePlayer(String name)
	{
		// A null name throws NullPointerException once any player is online.
		for (Player p : Bukkit.getServer().getOnlinePlayers())
		{
			if (name.equals(p.getName()))
			{
				this.name = p.getName();
				this.allowFlight = p.getAllowFlight();
				this.entityID = p.getEntityId();
				this.exhaustion = p.getExhaustion();
				// exp is the fractional progress toward the next level, while level holds the
				// whole level count.
				this.exp = p.getExp();
				this.firstPlayed = p.getFirstPlayed();
				this.foodLevel = p.getFoodLevel();
				this.health = p.getHealth();
				this.level = p.getLevel();
				this.lastPlayed = p.getLastPlayed();
				this.ping = p.getPing();
				this.uniqueID = p.getUniqueId();
				this.online = p.isOnline();
				this.banned = p.isBanned();
				this.op = p.isOp();
				this.whitelisted = p.isWhitelisted();
				this.World = p.getWorld().getName();
				// Block coordinates are floored, so a position of 10.7, 64.0, -3.2 gives 10, 64,
				// -4.
				this.posX = p.getLocation().getBlockX();
				this.posY = p.getLocation().getBlockY();
				this.posZ = p.getLocation().getBlockZ();
				break;
			}
		}
	}
}
