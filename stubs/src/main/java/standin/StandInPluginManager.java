// Stand-in for a Minecraft server (none here): loads the jars in plugins/, enables and disables them.
package standin;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

class StandInPluginManager implements PluginManager {
	private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<JavaPlugin>();

	void loadPlugins(File folder, Logger logger) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				this.plugins.add(JavaPluginLoader.loadPlugin(jar));
			} catch (Throwable e) {
				logger.log(Level.SEVERE, "Could not load '" + jar + "'", e);
			}
		}
		// Enables plug-ins in load order; Bukkit orders them by each plugin.yml's depend and
		// softdepend entries, which this stub ignores.
		this.plugins.forEach(JavaPluginLoader::enablePlugin);
	}

	void disablePlugins() {
		this.plugins.forEach(JavaPluginLoader::disablePlugin);
	}

	@Override
	public Plugin[] getPlugins() {
		return this.plugins.toArray(new Plugin[0]);
	}

	@Override
	public Plugin getPlugin(String name) {
		return this.plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
	}
}
