// Stand-in for Bukkit 1.8's org.bukkit.Sound: the sounds that CYS plays.
package org.bukkit;

public enum Sound {
	ANVIL_USE, BAT_DEATH, BURP, CLICK, ENDERDRAGON_GROWL, ENDERDRAGON_WINGS, ITEM_BREAK, NOTE_PLING, ORB_PICKUP
}
