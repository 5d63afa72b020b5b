/*
 * Copies the settings, spawn block and clocks of the loaded world named name. With no match, name
 * and difficulty stay null and the numbers stay zero, so a null name is the only sign of the miss.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds_World {
	
	protected String name;
	protected boolean allowAnimals;
	protected boolean allowMonsters;
	protected String difficulty;
	protected long gameTime;
	protected boolean pvp;
	protected int spawnX;
	protected int spawnY;
	protected int spawnZ;
	protected long time;

	public Admin_Worlds_World(String name)
	{
		for (World w : Bukkit.getServer().getWorlds())
		{
			if (w.getName().equals(name))
			{
				this.allowAnimals = w.getAllowAnimals();
				this.allowMonsters = w.getAllowMonsters();
				// Difficulty is kept as its enum name, such as PEACEFUL or HARD.
				this.difficulty = w.getDifficulty().toString();
				this.gameTime = w.getGameTime();
				this.name = w.getName();
				this.pvp = w.getPVP();
				this.spawnX = w.getSpawnLocation().getBlockX();
				this.spawnY = w.getSpawnLocation().getBlockY();
				this.spawnZ = w.getSpawnLocation().getBlockZ();
				this.time = w.getTime();
				// break keeps the first matching world.
				break;
			}
		}
	}
}
