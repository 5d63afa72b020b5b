/*
 * The Bukkit plugin class. On enable it loads or creates config.yml, rebuilds the logger from the
 * debug flag, and starts the web server only when the configuration enables it. Metrics are
 * registered either way. On disable it stops the web server if one was started. The config must be
 * read before the logger is built, because the logger takes its debug flag from the loaded
 * settings.
 */
package norterio;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import norterio.Config.ConfigManager;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Metrics.Metrics;
import norterio.WebServer.WebServerManager;

public class PluginEntryPoint extends JavaPlugin
{
	/**
	 * Resolves to config.yml inside the plugin's data folder; path is the same location as a
	 * string, which ConfigManager reads from and writes to.
	 */
	public File configFile = new File(getDataFolder(), "config.yml");
	public String path = configFile.getPath();
	public ConfigManager manager = new ConfigManager(path);
	/**
	 * A non-debug logger in place only until initLogger replaces it with one built from the
	 * configuration.
	 */
	public Logger logger = new Logger(false);
	public WebServerManager serverManager;

	@Override
	public void onEnable() {
		// Makes the plugin's class loader the thread's context loader, so libraries that load
		// classes through the context loader while enabling can find the plugin's classes.
		Thread.currentThread().setContextClassLoader(this.getClassLoader());
		initConfig();
		initLogger();
		// If reading the config failed, manager.config is null and this call throws.
		if (manager.config.isEnabled() == true) {
			logger.Log(LoggerLevel.INFO, "Plugin enabled");
			serverManager = new WebServerManager(manager.config);
		}
		else
			logger.Log(LoggerLevel.INFO, "Plugin DISABLED");
		int pluginId = 14593;
		Metrics metrics = new Metrics(this, pluginId);
	}

	@Override
	public void onDisable() {
		logger.Log(LoggerLevel.INFO, "Plugin DISABLED");
		// The web server only exists when the plugin was enabled in the configuration
		if (serverManager != null)
			serverManager.stopWebServer(0);
	}

	private void initConfig() {
		Bukkit.getLogger().log(Level.INFO, "[NorteRio] Plugin configuration initialization...");
		if (!configFile.exists() || configFile.isDirectory()) {
			Bukkit.getLogger().log(Level.INFO, "[NorteRio] Default configuration file not found !.");
			Bukkit.getLogger().log(Level.INFO, "[NorteRio] Creating default config file...");
			// Bukkit copies the bundled config.yml into the data folder, then writeConfigFile
			// overwrites the same path with the dumped defaults and loads them into
			// manager.config.
			saveDefaultConfig();
			manager.writeConfigFile(path);
		} else {
			Bukkit.getLogger().log(Level.INFO, "[NorteRio] Default configuration found !");
			// An existing file replaces the in-memory settings with what it holds.
			manager.readConfigFile(path);
		}
	}

	private void initLogger() {
		// The logger is rebuilt here; a DEBUG message only appears when the configuration turns
		// debug on.
		logger = new Logger(manager.config.isDebug());
		logger.Log(LoggerLevel.INFO, "Logger enabled");
		logger.Log(LoggerLevel.DEBUG, "DEBUG mode enabled");
	}
}
