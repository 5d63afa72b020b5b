/*
 * Captures the server's port and message of the day at construction, with running always set to
 * true.
 */
package norterio.WebServer.Entities.Protected;

import org.bukkit.Bukkit;

public class Protected_Server {
	
	/*
	 * Constructor
	 */
	public Protected_Server() {
		// None
	}
	
	/*
	 * Attributes
	 */
	protected int serverPort = Bukkit.getPort();
	protected String serverMotd = Bukkit.getMotd();
	protected boolean running = true;
}
