/*
 * Looks up a loaded plugin by exact name and copies its name, enabled state, description and
 * version; found reports whether any plugin matched.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Admin_Plugin {
	
	protected boolean found;
	protected String name;
	protected boolean enabled;
	protected String description;
	protected String version;
	
	/**
	 * The no-argument constructor leaves found false and all text fields null.
	 */
	public Admin_Plugin() {
		
	}
	
    public Admin_Plugin(String pluginName)
    {
        for (Plugin p : Bukkit.getPluginManager().getPlugins()) 
        {
        	// There is no break, so if two plugins shared a name the last would win; pluginName
        	// must not be null.
        	if (pluginName.equals(p.getName()))
        	{
        		this.found = true;
        		this.description = p.getDescription().getDescription();
        		this.version = p.getDescription().getVersion();
        		this.name = p.getName();
        		this.enabled = p.isEnabled();
        	}
        }
    }

	public boolean isFound() {
		return found;
	}
    
	
}
