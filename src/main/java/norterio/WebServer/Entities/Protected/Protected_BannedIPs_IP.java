package norterio.WebServer.Entities.Protected;

import org.bukkit.BanList;
import org.bukkit.Bukkit;

/**
 * Records whether one IP address is on the server's IP ban list.
 */
public class Protected_BannedIPs_IP {

	/*
	 * Constructor
	 */
	public Protected_BannedIPs_IP(String ip) {
		this.ip = ip;
		// Taken when the object is built; later changes to the ban list leave it as it was.
		banned = Bukkit.getBanList(BanList.Type.IP).isBanned(ip);
	}
	
	
	/*
	 * Attributes
	 */
	public String ip;
	public boolean banned;
}
