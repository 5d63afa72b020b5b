/*
 * Snapshots the server's IP ban list at construction, storing the number of ban entries and each
 * entry's target string in iteration order.
 */
package norterio.WebServer.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;

public class Protected_BannedIPs {

	/*
	 * Constructor
	 */
	public Protected_BannedIPs() {
		
		// The count and the loop read the ban list separately.
		bannedIPs =  Bukkit.getBanList(BanList.Type.IP).getBanEntries().size();
		
		for (BanEntry banned : Bukkit.getBanList(BanList.Type.IP).getBanEntries()) {
			IPs.add(banned.getTarget());
		}
		
	}
	
	/*
	 * Attributes
	 */
	protected int bannedIPs;
	protected List<String> IPs = new ArrayList<String>();
	
}
