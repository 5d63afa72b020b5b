/*
 * Reports whether a plugin with exactly this name, compared case-sensitively, is registered with
 * the server's plugin manager.
 */
package norterio.Helper;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class PluginHelper
{
	public static boolean pluginExists(String name) {
		boolean found = false;
		for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
			if (plugin.getName().equals(name)) {
				found = true;
				break;
			}
		}
		return found;
	}
}
