/*
 * Captures a snapshot of one online player found by exact name: vitals, experience, ping, status
 * flags, world name and block position. Only online players are searched, so an offline or unknown
 * name leaves exists false and every other field at its default, and isExists lets callers tell
 * these cases apart.
 */
package norterio.WebServer.Entities.Admin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Admin_Player {

	protected boolean exists = false;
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

	public Admin_Player(String name)
	{
		// A null name throws NullPointerException as soon as one player is online; on an empty
		// server the loop simply does nothing.
		for (Player p : Bukkit.getServer().getOnlinePlayers())
		{
			if (name.equals(p.getName()))
			{
				this.exists = true;
				this.name = p.getName();
				this.allowFlight = p.getAllowFlight();
				this.entityID = p.getEntityId();
				this.exhaustion = p.getExhaustion();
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
				// World and position are read at construction time and are not refreshed later.
				this.World = p.getWorld().getName();
				// getBlockX, getBlockY and getBlockZ floor the coordinates to whole blocks, so an
				// x of -0.5 becomes -1.
				this.posX = p.getLocation().getBlockX();
				this.posY = p.getLocation().getBlockY();
				this.posZ = p.getLocation().getBlockZ();
				// break keeps the first match.
				break;
			}
		}
	}

	public boolean isExists() {
		return this.exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}
}
