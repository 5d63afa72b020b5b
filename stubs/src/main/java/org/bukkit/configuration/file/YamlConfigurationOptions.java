// Stand-in for the Bukkit API (no Minecraft server here): how a YamlConfiguration is saved.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	String header;
	boolean copyDefaults;

	public YamlConfigurationOptions header(String value) {
		this.header = value;
		return this;
	}

	public YamlConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
