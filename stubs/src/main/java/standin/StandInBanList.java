// Stand-in for a Minecraft server (none here): a ban list of names or IP addresses, kept in memory.
package standin;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.BanEntry;
import org.bukkit.BanList;

class StandInBanList implements BanList {
	private final Map<String, BanEntry> entries = new ConcurrentHashMap<String, BanEntry>();

	void addBan(String target) {
		// Entries keep no reason, expiry or source.
		this.entries.put(target, () -> target);
	}

	void pardon(String target) {
		this.entries.remove(target);
	}

	@Override
	public Set<BanEntry> getBanEntries() {
		return new HashSet<BanEntry>(this.entries.values());
	}

	@Override
	public boolean isBanned(String target) {
		return this.entries.containsKey(target);
	}
}
