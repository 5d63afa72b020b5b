// Stand-in for the Bukkit API (no Minecraft server here): a player connected to the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

public interface Player extends OfflinePlayer {
	int getEntityId();

	int getPing();

	boolean getAllowFlight();

	float getExhaustion();

	float getExp();

	int getFoodLevel();

	double getHealth();

	int getLevel();

	World getWorld();

	Location getLocation();

	void sendMessage(String message);

	void kickPlayer(String message);
}
