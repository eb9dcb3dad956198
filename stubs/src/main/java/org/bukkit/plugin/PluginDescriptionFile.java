// Stand-in for Bukkit 1.8's org.bukkit.plugin.PluginDescriptionFile: plugin.yml, read from the class path.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	/**
	 * Loads /plugin.yml itself; Bukkit's constructors take a stream, reader or values.
	 */
	private final Map<?, ?> yaml = (Map<?, ?>) new Yaml().load(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml"));

	public String getVersion() {
		return yaml.get("version").toString();
	}

	public String getMain() {
		return yaml.get("main").toString();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yaml.get("commands");
	}
}
