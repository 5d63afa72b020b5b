package norterio.Yaml;

import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

import norterio.Config.ConfigFile;

/**
 * Writes ConfigFile as a plain map, without a class tag, so that it reads back into ConfigFile.
 */
public class ConfigurationModelRepresenter extends Representer
{
	public ConfigurationModelRepresenter() {
		// Without this, SnakeYAML would start the dump with a !!norterio.Config.ConfigFile tag.
		this.addClassTag(ConfigFile.class, Tag.MAP);
	}
}
