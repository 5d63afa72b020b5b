/*
 * Snapshots the loaded worlds at construction, storing how many there are and each world's name in
 * server order.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_Worlds {
	
	/*
	 * Constructor
	 */
	public Protected_Worlds() {
		
		worldCount = Bukkit.getWorlds().size();
		
		for (World w : Bukkit.getWorlds()) {
			worlds.add(w.getName());
		}
		
	}
	
	/*
	 * Attributes
	 */
	protected int worldCount;
	protected List<String> worlds = new ArrayList<String>();
}
