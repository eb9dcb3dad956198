// Stand-in for Bukkit 1.8's org.bukkit.event.inventory.InventoryType: the type that CYS opens.
package org.bukkit.event.inventory;

public enum InventoryType {
	BREWING(4);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
