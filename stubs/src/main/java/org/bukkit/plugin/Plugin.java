// Stand-in for the Bukkit API (no Minecraft server here): a loaded plug-in.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	Logger getLogger();
}
