/*
 * Copies the name, enabled state, description and version of the plugin whose name equals
 * pluginName. With no match, every field stays null or false and nothing signals the miss.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Admin_Plugins_Plugin {
	
	protected String name;
	protected boolean enabled;
	protected String description;
	protected String version;

    public Admin_Plugins_Plugin(String pluginName)
    {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) 
        {
        	// The plugin's name is on the left, so a null pluginName simply matches nothing.
        	if (plugin.getName().equals(pluginName))
        	{
                this.description = plugin.getDescription().getDescription();
                this.version = plugin.getDescription().getVersion();
                this.name = plugin.getName();
                this.enabled = plugin.isEnabled();
        	}
        }
    }
    
	
}
