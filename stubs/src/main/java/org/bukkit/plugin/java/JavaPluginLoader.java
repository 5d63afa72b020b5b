// Stand-in for the Bukkit API (no Minecraft server here): loads a plug-in jar and enables or disables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPluginLoader {
	static PluginDescriptionFile description;
	static File file;

	/**
	 * Reads the jar's plugin.yml and creates its main class, with the data folder plugins/<name>.
	 */
	public static synchronized JavaPlugin loadPlugin(File jar) throws Exception {
		try (JarFile jarFile = new JarFile(jar)) {
			description = new PluginDescriptionFile(jarFile.getInputStream(jarFile.getEntry("plugin.yml")));
		}
		file = jar;
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		return loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
	}

	/**
	 * Bukkit skips a plug-in already enabled; this stub logs and calls setEnabled again.
	 */
	public static void enablePlugin(JavaPlugin plugin) {
		Bukkit.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			plugin.setEnabled(true);
		} catch (Throwable e) {
			Bukkit.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
			disablePlugin(plugin);
		}
	}

	public static void disablePlugin(JavaPlugin plugin) {
		try {
			plugin.setEnabled(false);
		} catch (Throwable e) {
			Bukkit.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
		}
	}
}
