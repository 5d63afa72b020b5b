/*
 * Records how many plugins are loaded and each plugin's name, in the order the plugin manager
 * returns them.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Admin_Plugins {
	
	protected int pluginsCount;
	protected List<String> plugins = new ArrayList<String>();
	
	public Admin_Plugins() 
	{
		// The plugin array is requested again for the loop, so the count and the names come from
		// separate calls.
		this.pluginsCount = Bukkit.getPluginManager().getPlugins().length;
		
        for (Plugin p : Bukkit.getPluginManager().getPlugins()) 
        {
            plugins.add(p.getName());
        }
	}
	
}
