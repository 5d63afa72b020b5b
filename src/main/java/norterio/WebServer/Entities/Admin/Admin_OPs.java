/*
 * Snapshots the server's operators when constructed: how many there are and each one's name.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_OPs {
	
	protected int operators;
	protected List<String> ops = new ArrayList<String>();
	
	public Admin_OPs() 
	{
		this.operators = Bukkit.getOperators().size();
		
		for (OfflinePlayer p : Bukkit.getOperators()) 
		{
			// Names of offline operators may be null, and such entries are added as they are.
			ops.add(p.getName());
		}
	}

	
}
