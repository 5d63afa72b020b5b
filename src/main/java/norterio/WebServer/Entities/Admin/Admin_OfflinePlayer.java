/*
 * Looks up a player by exact, case-sensitive name among all offline-player records and copies
 * their play times, UUID and status flags. exists tells callers whether a match was found; when it
 * is false every other field keeps its default.
 */
package norterio.WebServer.Entities.Admin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_OfflinePlayer {

	protected boolean exists = false;
	protected long firstPlayed;
	protected long lastPlayed;
	protected UUID uniqueID;
	protected String name;
	protected boolean online;
	protected boolean banned;
	protected boolean op;
	protected boolean whitelisted;

	public Admin_OfflinePlayer(String name)
	{
		for (OfflinePlayer player : Bukkit.getServer().getOfflinePlayers())
		{
			// name must not be null, since it is dereferenced for the comparison; stored player
			// names can be null, so they go on the right.
			if (name.equals(player.getName()))
			{
				this.exists = true;
				this.name = player.getName();
				this.firstPlayed = player.getFirstPlayed();
				this.lastPlayed = player.getLastPlayed();
				this.uniqueID = player.getUniqueId();
				this.online = player.isOnline();
				this.banned = player.isBanned();
				this.op = player.isOp();
				this.whitelisted = player.isWhitelisted();
				// Stops at the first matching record.
				break;
			}
		}
	}

	public boolean isExists() {
		return this.exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}
}
