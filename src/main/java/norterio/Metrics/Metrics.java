package norterio.Metrics;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * bStats metrics for the plugin; the jar carries bStats relocated under this package.
 */
public class Metrics extends org.bstats.bukkit.Metrics
{
	/**
	 * The bStats constructor writes plugins/bStats/config.yml, which the tests check for.
	 */
	public Metrics(JavaPlugin plugin, int serviceId) {
		super(plugin, serviceId);
	}
}
