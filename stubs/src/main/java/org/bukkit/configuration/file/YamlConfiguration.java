// Stand-in for the Bukkit API (no Minecraft server here): a flat YAML settings file, kept with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps each path as one flat key, so a dotted path is never split into nested sections as in
 * Bukkit.
 */
public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		if (file.isFile()) {
			try (FileReader reader = new FileReader(file)) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null)
					configuration.values.putAll(loaded);
			} catch (IOException e) {
				// Bukkit logs a failed load at SEVERE; this prints the stack trace.
				e.printStackTrace();
			}
		}
		return configuration;
	}

	public boolean isSet(String path) {
		return this.values.containsKey(path);
	}

	public void addDefault(String path, Object value) {
		this.defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return this.options;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = this.values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public String getString(String path) {
		Object value = this.values.getOrDefault(path, this.defaults.get(path));
		return value == null ? null : value.toString();
	}

	public void save(File file) throws IOException {
		if (this.options.copyDefaults)
			this.defaults.forEach(this.values::putIfAbsent);
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = this.options.header == null ? "" : "# " + this.options.header.replace("\n", "\n# ") + "\n";
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml(dumper).dump(this.values));
	}
}
