/*
 * Field initializers capture the server name, versions, bound IP, port and message of the day each
 * time an instance is built; running is always true.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;

public class Admin_Server {
	
	protected String serverName = Bukkit.getName();
	protected String serverVersion = Bukkit.getVersion();
	protected String serverBukkitVersion = Bukkit.getBukkitVersion();
	protected String serverIP = Bukkit.getIp();
	protected int serverPort = Bukkit.getPort();
	protected String serverMotd = Bukkit.getMotd();
	protected boolean running = true;
	
	public Admin_Server() 
	{
		
	}
	
}
