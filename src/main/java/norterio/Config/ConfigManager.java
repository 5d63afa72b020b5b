/*
 * Loads and saves ConfigFile as YAML through SnakeYAML and keeps the current result in the public
 * config field. readConfigFile replaces config with the parsed file. writeConfigFile first
 * replaces config with fresh defaults and then dumps them, so after a write the in-memory settings
 * are always the defaults.
 */
package norterio.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

import norterio.Yaml.ConfigurationModelRepresenter;

public class ConfigManager
{
	public ConfigFile config;
	public ConfigManager(String path) {}

	public void readConfigFile(String path) {
		// Tells SnakeYAML to build a ConfigFile as the document's root object.
		Yaml yaml = new Yaml(new Constructor(ConfigFile.class));
		InputStream inputStream;
		try {
			inputStream = new FileInputStream(new File(path));
			config = yaml.load(inputStream);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void writeConfigFile(String path) {
		// Whatever config held before is discarded here, so the file written always holds the
		// defaults.
		config = new ConfigFile();

		ConfigurationModelRepresenter customRepresenter = new ConfigurationModelRepresenter();
		DumperOptions options = new DumperOptions();
		options.setIndent(2);
		options.setPrettyFlow(true);
		// Block style with a two-space indent writes each list entry on its own line.
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		PrintWriter writer;
		try {
			writer = new PrintWriter(new File(path));
			Yaml yaml = new Yaml(customRepresenter, options);
			yaml.dump(config, writer);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
