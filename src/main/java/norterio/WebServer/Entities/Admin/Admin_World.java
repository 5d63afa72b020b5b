/*
 * Looks up a loaded world by exact name and copies its spawn rules, difficulty, PvP flag, spawn
 * block and clocks. found reports a match and isFound exposes it.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_World {

	protected boolean found = false;
	protected String name;
	protected boolean allowAnimals;
	protected boolean allowMonsters;
	protected String difficulty;
	/**
	 * gameTime is the world's full tick count, while time is the time of day in ticks.
	 */
	protected long gameTime;
	protected boolean pvp;
	protected int spawnX;
	protected int spawnY;
	protected int spawnZ;
	protected long time;

	public Admin_World(String name)
	{
		for (World w : Bukkit.getServer().getWorlds())
		{
			// The world's name is on the left, so a null name matches nothing instead of throwing.
			if (w.getName().equals(name))
			{
				this.found = true;
				this.allowAnimals = w.getAllowAnimals();
				this.allowMonsters = w.getAllowMonsters();
				// Difficulty is stored by its enum name, e.g. NORMAL.
				this.difficulty = w.getDifficulty().toString();
				this.gameTime = w.getGameTime();
				this.name = w.getName();
				this.pvp = w.getPVP();
				this.spawnX = w.getSpawnLocation().getBlockX();
				this.spawnY = w.getSpawnLocation().getBlockY();
				this.spawnZ = w.getSpawnLocation().getBlockZ();
				this.time = w.getTime();
				// Stops at the first world with that name.
				break;
			}
		}
	}

	public boolean isFound() {
		return this.found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}
}
