/*
 * Sends a player only a title or only a subtitle, passing null for the other.
 */
package de.mellera.utils;

import org.bukkit.entity.Player;

public class Util_TitleAPI {

	public static void sendTitle(Player p, String title) {
		p.sendTitle(title, null);
	}

	public static void sendSubTitle(Player p, String subTitle) {
		p.sendTitle(null, subTitle);
	}

}
