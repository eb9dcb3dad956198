// Stand-in for Bukkit 1.8's org.bukkit.Bukkit: the static way to the one server, which is the stand-in's (see Server).
package org.bukkit;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(server.online.values());
	}

	public static Player getPlayer(String name) {
		// Exact name lookup, ignoring case; Bukkit also matches a name prefix.
		return server.online.get(name.toLowerCase());
	}

	public static int broadcastMessage(String message) {
		for (Player all : getOnlinePlayers()) {
			all.sendMessage(message);
		}
		server.console.sendMessage(message);
		return server.online.size();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	/**
	 * The owner is ignored here; in Bukkit the inventory keeps it as its holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(title, size);
	}

	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new Inventory(title, type.getDefaultSize());
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static void shutdown() {
		server.stopped = true;
	}
}
