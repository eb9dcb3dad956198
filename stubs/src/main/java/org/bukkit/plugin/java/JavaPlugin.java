// Stand-in for Bukkit 1.8's org.bukkit.plugin.java.JavaPlugin: its description and commands come from plugin.yml.
package org.bukkit.plugin.java;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final List<PluginCommand> commands = new ArrayList<>();
	private boolean enabled;

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			commands.add(new PluginCommand(entry.getKey(), aliases == null ? new ArrayList<String>() : (List<String>) aliases));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginLoader getPluginLoader() {
		return new PluginLoader();
	}

	/** The command of plugin.yml with this name, in any case. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand command : commands) {
			if (command.getName().equalsIgnoreCase(name)) {
				return command;
			}
		}
		return null;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Runs onEnable or onDisable on every call, even when the state is unchanged; Bukkit runs
		// them only on a change.
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}
}
