// Stand-in for the Bukkit API (no Minecraft server here): a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> values;

	/**
	 * Checks nothing; Bukkit rejects a plugin.yml lacking name, main or version.
	 */
	public PluginDescriptionFile(InputStream stream) {
		this.values = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(this.values.get("name"));
	}

	public String getMain() {
		return String.valueOf(this.values.get("main"));
	}

	public String getVersion() {
		return String.valueOf(this.values.get("version"));
	}

	public String getDescription() {
		return (String) this.values.get("description");
	}
}
