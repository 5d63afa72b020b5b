/*
 * Reads the Bukkit port and MOTD at construction, alongside a running flag set to true.
 */
package norterio.WebServer.Entities.Public;

import org.bukkit.Bukkit;

public class Public_Server {
    protected int serverPort = Bukkit.getPort();
    protected String serverMotd = Bukkit.getMotd();

    protected boolean running = true;

}
