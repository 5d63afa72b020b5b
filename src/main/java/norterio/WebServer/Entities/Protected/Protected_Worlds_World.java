/*
 * Finds a loaded world by exact name and copies its animal and monster spawning, difficulty,
 * clocks, pvp flag and spawn block coordinates.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_Worlds_World {

	/*
	 * Constructor
	 */
	public Protected_Worlds_World(String name) {
		// There is no found flag here, so a missing world shows only as name staying null, with
		// every other field at its default.
		for ( World w : Bukkit.getServer().getWorlds()) {
			if(w.getName().equals(name)) {
				this.allowAnimals = w.getAllowAnimals();
				this.allowMonsters = w.getAllowMonsters();
				this.difficulty = w.getDifficulty().toString();
				this.gameTime = w.getGameTime();
				this.name = w.getName();
				this.pvp = w.getPVP();
				this.spawnX = w.getSpawnLocation().getBlockX();
				this.spawnY = w.getSpawnLocation().getBlockY();
				this.spawnZ = w.getSpawnLocation().getBlockZ();
				this.time = w.getTime();
				break;
			}
		}
	}
	
	/*
	 * Attributes
	 */
	protected String difficulty;
	protected boolean allowAnimals;
	protected boolean allowMonsters;
	protected boolean pvp;
	protected long time;
	protected long gameTime;
	protected int spawnX;
	protected int spawnY;
	protected int spawnZ;
	protected String name;
}
