/*
 * Turns clicks in the inventory titled "§8» §cHealMenu" into health changes. Every click there is
 * cancelled so items cannot be taken out, and an entry whose display name matches one of three
 * labels sets the player's health, plays a sound, confirms it and closes the menu.
 */
package de.mellera.interact;

import de.mellera.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Interact_Heal implements Listener {
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		// The cast assumes the clicker is a player.
		Player p = (Player)e.getWhoClicked();
		// clicks outside of any inventory have no clicked inventory
		if(e.getClickedInventory() == null){
			return;
		}
		// The menu is recognised only by its title, compared ignoring case.
		if(e.getClickedInventory().getName().equalsIgnoreCase("§8» §cHealMenu")){
			e.setCancelled(true);
			// empty slots or items without a display name are not menu entries
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §a§l3.5§c§l❤")){
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				// Health counts half-hearts, so 7 points show as 3.5 hearts; the 14 and 20 below
				// give 7 and 10 hearts, 20 being the default maximum.
				p.setHealth(7);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Dein Leben wurde auf §a§l3.5§c§l❤ §7gesetzt!");
				p.closeInventory();
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §a§l7§c§l❤")){
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				p.setHealth(14);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Dein Leben wurde auf §a§l7§c§l❤ §7gesetzt!");
				p.closeInventory();
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §a§l10§c§l❤")){
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
				p.setHealth(20);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Dein Leben wurde auf §a§l10§c§l❤ §7gesetzt!");
				p.closeInventory();
			}
		}
	}
}
