// Stand-in for a Minecraft server (none here): a world whose time advances with the server's ticks.
package standin;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.World;

class StandInWorld implements World {
	private final StandInServer server;
	private final String name;

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public boolean getAllowAnimals() {
		return true;
	}

	@Override
	public boolean getAllowMonsters() {
		return true;
	}

	@Override
	public Difficulty getDifficulty() {
		return Difficulty.valueOf(this.server.property("difficulty", "easy").toUpperCase());
	}

	@Override
	public long getGameTime() {
		return this.server.scheduler.ticks;
	}

	@Override
	public long getTime() {
		return getGameTime() % 24000;
	}

	@Override
	public boolean getPVP() {
		return Boolean.parseBoolean(this.server.property("pvp", "true"));
	}

	@Override
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	@Override
	public void save() {
		// Only logs: nothing is written to disk, unlike Bukkit's World.save.
		this.server.getLogger().info("Saved the world '" + this.name + "'");
	}
}
