// Stand-in for Bukkit 1.8's org.bukkit.event.inventory.InventoryClickEvent: a click on a slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player who;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** Null for a click outside the inventory. */
	public Inventory getClickedInventory() {
		return slot >= 0 && slot < inventory.getSize() ? inventory : null;
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory() == null ? null : inventory.getItem(slot);
	}
}
