/*
 * Snapshots the server operators at construction, storing their count and their names; each field
 * comes from its own read of the operator set.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_OPs {
	/*
	 * Constructor
	 */
	public Protected_OPs() {
		this.operators = Bukkit.getOperators().size();
		for (OfflinePlayer p : Bukkit.getOperators()) {
			this.ops.add(p.getName());
		}
	}
	
	/*
	 * Attributes
	 */
	protected int operators;
	protected List<String> ops = new ArrayList<String>();
}
