/*
 * Finds a loaded world by exact name and copies its spawning rules, difficulty, clocks, pvp flag
 * and spawn block coordinates, marking found on a match.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_World {
	
	/*
	 * Constructor
	 */
	public Protected_World(String name) {
		
		for ( World w : Bukkit.getServer().getWorlds()) {
			if(w.getName().equals(name)) {
				found = true;
				allowAnimals = w.getAllowAnimals();
				allowMonsters = w.getAllowMonsters();
				// Stored as the enum constant's text, for example PEACEFUL or HARD.
				difficulty = w.getDifficulty().toString();
				gameTime = w.getGameTime();
				this.name = w.getName();
				pvp = w.getPVP();
				// Block coordinates are whole numbers rounded down, so a spawn x of -0.5 becomes
				// -1.
				spawnX = w.getSpawnLocation().getBlockX();
				spawnY = w.getSpawnLocation().getBlockY();
				spawnZ = w.getSpawnLocation().getBlockZ();
				time = w.getTime();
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
	/**
	 * Stays false when no world has the name; the other fields then keep their defaults.
	 */
	protected boolean found = false;
	
	/*
	 * Get
	 */
	public boolean isFound() {
		return found;
	}
	
	/*
	 * Set
	 */
	public void setFound(boolean found) {
		this.found = found;
	}
	
}
