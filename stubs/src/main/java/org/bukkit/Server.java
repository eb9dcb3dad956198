// Stand-in for Bukkit 1.8's org.bukkit.Server: the state of the one server, which its console (standin.Console) drives.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	/** The players online, by their names in lower case. */
	public final Map<String, Player> online = new LinkedHashMap<>();
	public final World world = new World("world");
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();
	public boolean stopped;

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
}
