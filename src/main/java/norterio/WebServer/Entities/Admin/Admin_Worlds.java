/*
 * Records how many worlds are loaded and their names, in the order the server returns them.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds {
	
	protected int worldCount;
	protected List<String> worlds = new ArrayList<String>();
	
	public Admin_Worlds() 
	{
		this.worldCount = Bukkit.getWorlds().size();
		
		for (World w : Bukkit.getWorlds())
		{
			this.worlds.add(w.getName());
		}
	}
	
}
