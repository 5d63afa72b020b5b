// Stand-in for the Bukkit API (no Minecraft server here): a world's difficulty.
package org.bukkit;

public enum Difficulty {
	PEACEFUL,
	EASY,
	NORMAL,
	HARD
}
