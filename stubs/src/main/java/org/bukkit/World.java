// Stand-in for the Bukkit API (no Minecraft server here): a loaded world.
package org.bukkit;

public interface World {
	String getName();

	boolean getAllowAnimals();

	boolean getAllowMonsters();

	Difficulty getDifficulty();

	long getGameTime();

	long getTime();

	boolean getPVP();

	Location getSpawnLocation();

	void save();
}
