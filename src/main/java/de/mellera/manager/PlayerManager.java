/*
 * Creates a YAML record named by the player's UUID under the plugin folder on first call, holding
 * name, UUID and an unaccepted-rules flag.
 */
package de.mellera.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerManager {
	public static Player p;
	
	public static void loadFile(Player p) {
		File Abfrage = new File("plugins//CYS//PlayerManager//"+p.getUniqueId().toString()+".yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(Abfrage);
		
		// Existing files are never rewritten, so stored values survive later calls.
		if(!Abfrage.exists()) {
			try {
				Abfrage.createNewFile();
				cfg2.set("Infos.PlayerName", p.getName());
				cfg2.set("Infos.UUID", p.getUniqueId().toString());
				cfg2.set("Infos.RulesAcceptet", false);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// Writing the defaults needs this explicit save.
				cfg2.save(Abfrage);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
