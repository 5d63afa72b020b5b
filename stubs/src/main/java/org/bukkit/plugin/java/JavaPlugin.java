// Stand-in for the Bukkit API (no Minecraft server here): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	// Set by JavaPluginLoader just before it creates the plug-in, so they are known before the subclass's own fields.
	private final PluginDescriptionFile description = JavaPluginLoader.description;
	private final File file = JavaPluginLoader.file;
	private final File dataFolder = new File(this.file.getParentFile(), this.description.getName());
	private boolean enabled = false;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final File getDataFolder() {
		return this.dataFolder;
	}

	protected final ClassLoader getClassLoader() {
		return getClass().getClassLoader();
	}

	/**
	 * Copies config.yml out of the plug-in's jar into the data folder, unless one is there already.
	 */
	public void saveDefaultConfig() {
		File config = new File(this.dataFolder, "config.yml");
		if (config.exists())
			return;
		try (JarFile jar = new JarFile(this.file)) {
			ZipEntry entry = jar.getEntry("config.yml");
			if (entry == null)
				throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found in " + this.file);
			this.dataFolder.mkdirs();
			Files.copy(jar.getInputStream(entry), config.toPath());
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml to " + config, e);
		}
	}

	@Override
	public final String getName() {
		return this.description.getName();
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return this.description;
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public Logger getLogger() {
		// Returns the server's logger; Bukkit gives each plug-in a logger that prefixes "[Name] ".
		return Bukkit.getLogger();
	}

	protected final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled)
				onEnable();
			else
				onDisable();
		}
	}
}
