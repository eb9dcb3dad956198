// Stand-in for Bukkit 1.8's org.bukkit.inventory.Inventory: a title and its slots.
package org.bukkit.inventory;

/**
 * This is a class here, whereas Bukkit's Inventory is an interface.
 */
public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
