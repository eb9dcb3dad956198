/*
 * Three switches in the main config each cancel a whole kind of event when false: hunger changes,
 * health regeneration and damage.
 */
package de.mellera.listener;

import de.mellera.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class Listener_FeedAndHeal implements Listener {
	
	@EventHandler
	public void onFeed(FoodLevelChangeEvent e) {
		if (!Main.cfg.getBoolean("Basics.Food.Verlieren"))
			e.setCancelled(true);
	}
	@EventHandler
	public void onHeal(EntityRegainHealthEvent e) {
		
		// This covers every entity that regains health, not only players.
		if (!Main.cfg.getBoolean("Basics.Leben.Verlieren"))
			e.setCancelled(true);
	}
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(!Main.cfg.getBoolean("Basics.SchadenAktivieren")) {
			e.setCancelled(true);
		}
	}
	

}
