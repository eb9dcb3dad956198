/*
 * Cancels every creature spawn except those with reason CUSTOM while Basics.NoMobSpawn is set in
 * the main config.
 */
package de.mellera.listener;

import de.mellera.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class Listener_CreatureSpawn implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onCreatureSpawn(CreatureSpawnEvent event) {
		
		try {
		if (Main.cfg.getBoolean("Basics.NoMobSpawn")) {
		// CUSTOM is the reason Bukkit gives for spawns made by plugins, so those still go through.
		if (event.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM) {
			event.setCancelled(true);
			
		}
		}
		}catch (Exception e2) {
			e2.getMessage();
		}
	}

}
