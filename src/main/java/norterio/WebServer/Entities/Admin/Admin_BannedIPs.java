/*
 * Snapshots the server's IP ban list when constructed: the number of entries and each entry's
 * target string.
 */
package norterio.WebServer.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;

public class Admin_BannedIPs {
	
	protected int bannedIPs;
	protected List<String> IPs = new ArrayList<String>();
	
	public Admin_BannedIPs() 
	{
		this.bannedIPs = Bukkit.getBanList(BanList.Type.IP).getBanEntries().size();
		
		for (BanEntry banned : Bukkit.getBanList(BanList.Type.IP).getBanEntries()) 
		{
			// Each target is the banned address as the server recorded it, added in the order the
			// ban list yields them.
			IPs.add(banned.getTarget());
		}
	}
	
}
