// Stand-in for Bukkit 1.8's org.bukkit.plugin.PluginLoader: creates the main class that plugin.yml names, and enables it.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {

	/**
	 * This takes no file, unlike Bukkit's loadPlugin(File): the class comes from plugin.yml on the
	 * class path.
	 */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		return (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).newInstance();
	}

	public void enablePlugin(JavaPlugin plugin) {
		if (!plugin.isEnabled()) {
			plugin.setEnabled(true);
		}
	}
}
