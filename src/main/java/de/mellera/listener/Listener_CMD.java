/*
 * Blocks a player's command while the rules system is enabled in the main config and the player's
 * YAML file under plugins/CYS/PlayerManager does not mark the rules as accepted; only a command
 * whose first word is /Rules, in any case, still passes.
 */
package de.mellera.listener;

import de.mellera.Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Listener_CMD implements Listener {
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		
		Player p = e.getPlayer();
		
		try {
			
		File Abfrage = new File("plugins//CYS//PlayerManager//"+p.getUniqueId().toString()+".yml");		
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(Abfrage);	
		
		if(Main.cfg.getBoolean("Basics.RulesSystem.Aktivieren")) {
				if(cfg2.getBoolean("Infos.RulesAcceptet") == false) {
				
				// Only the first word counts, so "/rules accept" still passes.
				if(!e.getMessage().split(" ")[0].equalsIgnoreCase("/Rules")) {
				p.sendMessage(Main.getPrefix().replace("&", "§")+"§7Du §cmusst §7zuerst die Regeln akzeptieren! §6/Rules");
				e.setCancelled(true);
			}
		}
		
		
		}
		
		}catch(Exception e2) {
			e2.printStackTrace();
		}
		
		
	}

}
