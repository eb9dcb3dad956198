/*
 * Prepares a joining player and removes the join and quit broadcasts. onJoin reads the player's
 * YAML file and has PlayerManager load it, warns if the rules are not accepted, and restores
 * health and food. It then may show a title, teleports to the spawn stored in Main.cfg1, and sends
 * the configured message, a spawn reminder and an update notice to permitted players. rulesGUI is
 * a static helper that builds and opens the rules-acceptance inventory.
 */
package de.mellera.listener;

import de.mellera.Data;
import de.mellera.Main;
import de.mellera.manager.PlayerManager;
import de.mellera.utils.UpdateChecker;
import de.mellera.utils.Util_TitleAPI;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

public class Listener_JoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		// cfg2 is loaded before PlayerManager.loadFile runs, so the rules check below sees the
		// file as it was before that call; a missing file yields an empty configuration whose
		// getBoolean is false, which counts as not accepted.
		File Abfrage = new File("plugins//CYS//PlayerManager//" + p.getUniqueId().toString() + ".yml");
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(Abfrage);

		PlayerManager.loadFile(p);

		if (Main.cfg.getBoolean("Basics.RulesSystem.Aktivieren")) {
			if (cfg2.getBoolean("Infos.RulesAcceptet") == false) {
				p.sendMessage(Main.getPrefix().replace("&", "§")
						+ "§7Vor dem §aSpielen §7musst du die §6Regeln §7akzeptieren!");

			}

		}

		// A null join message means nothing is broadcast for this join.
		e.setJoinMessage(null);
		p.setHealth(20);
		p.setFoodLevel(20);

		if (Main.cfg.getBoolean("Basics.Join.Title.Aktivieren")) {
			Util_TitleAPI.sendTitle(p, "§6§lWillkommen!");
			Util_TitleAPI.sendSubTitle(p, "§9" + p.getName());
		}

		if (Main.cfg1.getBoolean("Spawn.Set")) {
			// Spawn starts from the player's current location, so its yaw and pitch stay the
			// player's own; only x, y, z and the world are set from Main.cfg1.
			Location Spawn = p.getLocation();

			Spawn.setX(Main.cfg1.getDouble("Spawn.x"));
			Spawn.setY(Main.cfg1.getDouble("Spawn.y"));
			Spawn.setZ(Main.cfg1.getDouble("Spawn.z"));

			if (Main.cfg1.getBoolean("Spawn.Set")) {

				// getWorld returns null when no loaded world has the stored name.
				World world = Bukkit.getServer().getWorld(Main.cfg1.getString("Spawn.world"));

				Spawn.setWorld(world);
			}

			else if (Main.cfg1.getBoolean("Spawn.Set") == false) {
				World world = Bukkit.getServer().getWorld(Main.cfg1.getString("Spawn.world"));

				Spawn.setWorld(world);
			}
			// New and returning players are treated alike: only Basics.Join.TeleportToSpawn
			// decides the teleport.
			if (!p.hasPlayedBefore()) {
				if (Main.cfg.getBoolean("Basics.Join.TeleportToSpawn")) {

					p.teleport(Spawn);
				}

			} else {
				if (Main.cfg.getBoolean("Basics.Join.TeleportToSpawn")) {

					p.teleport(Spawn);
				}
			}

		}

		if (Main.cfg.getBoolean("Basics.Join.NachrichtAktivieren")) {
			// & becomes § first, then each %Player% is replaced by the name; e.g. "&aHi %Player%"
			// for a player named Steve gives "§aHi Steve".
			p.sendMessage(Main.cfg.getString("Basics.Join.Nachricht").replace("&", "§").replaceAll("%Player%", p.getName()));
		}

		// While no spawn has been saved, players holding CYS.SetSpawn or the wildcard CYS.* get a
		// reminder to set it.
		if (Main.cfg1.getBoolean("Spawn.Set") == false) {
			if (p.hasPermission("CYS.SetSpawn") || p.hasPermission("CYS.*")) {
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der §dSpawn §7muss noch §cgesetzt §7werden! §9/CYS SetSpawn");
			}
		}
		
		if(p.hasPermission("CYS.UpdateNotify") || p.hasPermission("CYS.*")) {
			if(Main.cfg.getBoolean("Basics.CheckForUpdates")) {
				try {
					// The check runs inside the join handler; any exception from creating or
					// querying the checker only logs a console line, so the join itself is
					// unaffected.
					UpdateChecker updater = new UpdateChecker(Main.getInstance(), 65993);
					if (updater.checkForUpdates()) {
						p.sendMessage("§6§lC§9§lY§c§lS §8x §7Es ist eine §6neue §7Version §averfügbar§7!");
						p.sendMessage("§6§lC§9§lY§c§lS §8x §7Download: §ahttps://www.spigotmc.org/resources/cys-controll-your-server-gm-fly-heal-and-much-more.65993/");
					
					} else {
						p.sendMessage("§6§lC§9§lY§c§lS §8x §7Das Plugin ist auf dem §cneusten §7Stand!");
					}

				} catch (Exception e1) {
					Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es gab einen §cFehler §7beim Updaten!");
				}
			}
		}

	}

	/**
	 * Builds a three-row, 27-slot inventory with the rules title and opens it for p.
	 */
	public static void rulesGUI(Player p) {
		final Inventory inv = Bukkit.createInventory(null, 27, "§8» §cRegeln");
		
		// Panes go into every slot except 12, 14 and 16, which stay empty; slots 11, 13 and 15
		// also get panes, but the items further down overwrite them.
		inv.setItem(26,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(0,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(25,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(24,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(23,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		
		inv.setItem(22,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(21,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(20,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(19,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		
		inv.setItem(18,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(17,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(15,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(11,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(13,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(10,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		
		inv.setItem(9,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(8,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(7,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(6,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(5,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(4,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(3,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(2,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(1,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		inv.setItem(10,
				Data.createItem1(Material.STAINED_GLASS_PANE, 15,
						"§8", "§c"));
		
		// Slots 11 and 15 get the same accept item, with its two lore lines joined by a newline in
		// one string.
		inv.setItem(11,
				Data.createItem1(Material.STAINED_CLAY, 13,
						"§8» §aAkzeptieren", "§8┃ §8× §7Du §aakzeptierst §7die Regeln"+"\n"+"§8┃ §8× §7Und kannst §6spielen!"));
		
		inv.setItem(13,
				Data.createItem1(Material.PAPER, 0,
						"§8» §6Regeln", "§8┃ §8× §7Unsere Regeln findest du mit §6/Rules§7!"));
		
		inv.setItem(15,
				Data.createItem1(Material.STAINED_CLAY, 13,
						"§8» §aAkzeptieren", "§8┃ §8× §7Du §aakzeptierst §7die Regeln"+"\n"+"§8┃ §8× §7Und kannst §6spielen!"));
		
		
		// Three ticks later, slot 11 is replaced with an accept item that has empty lore, while
		// slot 15 keeps its lore; the task runs on the main thread on a later tick, after
		// openInventory below.
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

			@Override
			public void run() {
				inv.setItem(11,
						Data.createItem1(Material.STAINED_CLAY, 13,
								"§8» §aAkzeptieren", ""));
			}
			
		}, 3l);
		
		p.openInventory(inv);

	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		
		// A null quit message suppresses the leave broadcast.
		e.setQuitMessage(null);
	}

}
