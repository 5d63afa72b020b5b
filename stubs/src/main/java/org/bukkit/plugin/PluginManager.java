// Stand-in for the Bukkit API (no Minecraft server here): the server's loaded plug-ins.
package org.bukkit.plugin;

public interface PluginManager {
	Plugin[] getPlugins();

	Plugin getPlugin(String name);
}
