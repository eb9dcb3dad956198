/*
 * Blocks chat for players who have not accepted the rules while Basics.RulesSystem.Aktivieren is
 * set in the main config. Each message re-reads the sender's UUID-named YAML file; until that file
 * records acceptance, every message is cancelled with a sound and a reminder, and typing Accept in
 * any case sets the flag and saves it.
 */
package de.mellera.listener;

import de.mellera.Main;

import java.io.File;

import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listener_Chat implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		File Abfrage = new File("plugins//CYS//PlayerManager//" + p.getUniqueId().toString() + ".yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(Abfrage);

		try {
			if (Main.cfg.getBoolean("Basics.RulesSystem.Aktivieren")) {

				// A missing or empty player file reads as false here, so new players start out
				// blocked.
				if (cfg2.getBoolean("Infos.RulesAcceptet") == false) {
					if (!e.getMessage().equalsIgnoreCase("Accept")) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
						p.sendMessage(Main.getPrefix().replace("&", "§")
								+ "§7Du §cmusst §7zuerst die Regeln akzeptieren! §6/Rules");
					}
					if (e.getMessage().equalsIgnoreCase("Accept")) {
						cfg2.set("Infos.RulesAcceptet", true);
						cfg2.save(Abfrage);
						// The Accept message itself is also kept out of public chat.
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
						p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Danke! §7Du hast die §6Regeln §7akzeptiert!");

					}

				}

			}
		} catch (Exception e2) {
			e2.getMessage();
		}

	}

}
