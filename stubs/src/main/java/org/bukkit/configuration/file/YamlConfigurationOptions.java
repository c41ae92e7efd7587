// Stand-in for part of the Minecraft server: how a YAML configuration is saved.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	boolean copyDefaults;

	/** With true, save also writes each default that has no value of its own. */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
