/*
 * Pairs an IP with whether the IP ban list held it at construction.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.BanList;
import org.bukkit.Bukkit;

public class Admin_BannedIPs_IP {
	
	public String ip;
	public boolean banned;

	public Admin_BannedIPs_IP(String ip)
	{
		this.ip = ip;
		this.banned = Bukkit.getBanList(BanList.Type.IP).isBanned(ip);
	}
	
}
