// Stand-in for Bukkit 1.8's org.bukkit.Material: the materials that CYS and its README use.
package org.bukkit;

public enum Material {
	AIR, ARROW, DIAMOND_HELMET(363), DIAMOND_SWORD(1561), IRON_HELMET(165), PAPER, SKULL_ITEM, STAINED_CLAY, STAINED_GLASS_PANE, STONE_PLATE;

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	/** 0 for an item that does not wear: its damage is its data value, such as a colour. */
	public short getMaxDurability() {
		return maxDurability;
	}
}
