/*
 * Looks up a player's stored record by exact name among all offline-player records and exposes
 * play times, the UUID as text and status flags in public fields. With no match, uniqueID and name
 * stay null and the rest keep their defaults.
 */
package norterio.WebServer.Entities.Admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_Players_OfflinePlayer {
	
	public long firstPlayed;
	public long lastPlayed;
	public String uniqueID;
	public String name;
	public boolean online;
	public boolean banned;
	public boolean op;
	public boolean whitelisted;

	public Admin_Players_OfflinePlayer(String name)
	{
		// All matches are kept, so the last match wins.
		for (OfflinePlayer p : Bukkit.getOfflinePlayers())
		{
			if (name.equals(p.getName()))
			{
				this.firstPlayed = p.getFirstPlayed();
				this.lastPlayed = p.getLastPlayed();
				// The UUID is stored in its standard hyphenated string form.
				this.uniqueID = p.getUniqueId().toString();
				this.name = p.getName();
				this.online = p.isOnline();
				this.banned = p.isBanned();
				this.op = p.isOp();
				this.whitelisted = p.isWhitelisted();
			}
		}
	}
}
