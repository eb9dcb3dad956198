// Stand-in for Bukkit 1.8's org.bukkit.Material: the materials that CYS and its README use.
package org.bukkit;

public enum Material {
	AIR, ARROW, DIAMOND_HELMET, DIAMOND_SWORD, IRON_HELMET, PAPER, SKULL_ITEM, STAINED_CLAY, STAINED_GLASS_PANE, STONE_PLATE
}
