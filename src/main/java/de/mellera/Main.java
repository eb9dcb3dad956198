/*
 * Bootstraps the plugin: on enable it makes sure the data folder and the settings and positions
 * YAML files exist, fills in default settings, then binds command names to executors and registers
 * event listeners. Configuration is shared through public static fields, so other classes read
 * settings through cfg and getPrefix once loadSettings has replaced cfg. A marker file separates a
 * first start, which schedules a server shutdown after the files are written, from a normal start,
 * which queries an update checker and logs the result to the console.
 */
package de.mellera;

import de.mellera.commands.CMD_BroadCast;
import de.mellera.commands.CMD_CYS;
import de.mellera.commands.CMD_ClearChat;
import de.mellera.commands.CMD_ClearMyChat;
import de.mellera.commands.CMD_Feed;
import de.mellera.commands.CMD_Fly;
import de.mellera.commands.CMD_Heal;
import de.mellera.commands.CMD_Repair;
import de.mellera.commands.CMD_Rules;
import de.mellera.commands.CMD_SetLore;
import de.mellera.commands.CMD_SetWarp;
import de.mellera.commands.CMD_Sign;
import de.mellera.commands.CMD_Warp;
import de.mellera.interact.Interact_Heal;
import de.mellera.listener.Listener_CMD;
import de.mellera.listener.Listener_Chat;
import de.mellera.listener.Listener_CreatureSpawn;
import de.mellera.listener.Listener_FeedAndHeal;
import de.mellera.listener.Listener_JoinEvent;
import de.mellera.listener.Listener_PlayerInteract;
import de.mellera.listener.Listener_PlayerMove;
import de.mellera.utils.UpdateChecker;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; the running instance is kept in a static field so that static helpers and
 * scheduled tasks can reach it.
 */
public class Main extends JavaPlugin {
	
	/**
	 * Loaded once when the class is initialised, before onEnable runs; loadSettings later assigns
	 * a freshly loaded object to cfg.
	 */
	public static File file = new File("plugins//CYS//Settings.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static File Positions = new File("plugins//CYS//Positions.yml");
	/**
	 * loadPositions only writes Positions.yml to disk and never reassigns this field.
	 */
	public static YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(Positions);
	
	public static File Scoreboard = new File("plugins//CYS//Scoreboard.yml");
	public static YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(Scoreboard);
	
	/**
	 * A directory, not a file; onEnable creates it together with any missing parent folders.
	 */
	public static File PlayerManager = new File("plugins//CYS//PlayerManager");
	/**
	 * Assigned in onEnable and null before that, so getInstance returns null if called earlier.
	 */
	static Main instance;
	
	@Override
	public void onEnable() {
		
		if(!PlayerManager.exists()) {
			// mkdirs also creates plugins/CYS, which loadPositions relies on because createNewFile
			// fails when the parent folder is missing.
			PlayerManager.mkdirs();
		}
		
		// Settings are loaded before commands and listeners are registered, so Main.cfg already
		// holds the updated configuration when they become active.
		Main.loadSettings();
		Main.loadPositions();
		// Must come before the scheduler call and the version lookups below, which all go through
		// getInstance.
		instance = this;
		registerCommands();
		registerListener();

		// Only the presence of this marker matters; it is created empty and never read.
		File Ignore = new File("plugins//CYS//Ignore.yml");
        File file = new File("plugins//CYS//Settings.yml");
        File positions = new File("plugins//CYS//Positions.yml");

        // First start: create the marker file and stop the server after the files were generated
        if(!Ignore.exists()) {

            try {
                Ignore.createNewFile();

                Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §aDanke für den Download§7! :D");
                Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es wurden alle §cDatein §cerstellt");
                Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Der Server §cstoppt §7nun! ");

                // The delay is in server ticks: 5*20 = 100 ticks, about five seconds at the normal
                // 20 ticks per second, before Bukkit.shutdown runs on the main thread.
                Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
					@Override
					public void run() {
						Bukkit.shutdown();
					}
				}, 5*20);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if(!file.exists()) {

            // Reached only when the marker exists but Settings.yml is missing at this point;
            // loadSettings then recreates it with defaults.
            Main.loadSettings();

        } else if(!positions.exists()) {

            Main.loadPositions();

        } else {

            try {

                Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es wird nach §eUpdates §7gesucht...");

                // Any exception from building or querying the checker falls to the catch below,
                // which logs one error line and leaves the plugin running.
                UpdateChecker updater = new UpdateChecker(this, 65993);
                // True leads to the update-available messages and false to the up-to-date ones;
                // both print the version from the plugin descriptor.
                if (updater.checkForUpdates()) {

                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es wurden §aalle §7Dateien gefunden! §6Viel Spass§7!");
                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Version: §c" + getInstance().getDescription().getVersion());
                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Update verfügbar: §aJa");
                    // A line holding only a colour code, so it shows as an empty spacer in the
                    // console.
                    Bukkit.getConsoleSender().sendMessage("§d");
                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es ist eine neue §aVersion §7verfügbar!");
                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §bDownload §8x §7https://www.spigotmc.org/resources/cys-controll-your-server-gm-fly-heal-and-much-more.65993/");

                } else {

                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es wurden §aalle §7Dateien gefunden! §6Viel Spass§7!");
                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Version: §c" + getInstance().getDescription().getVersion());
                    Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Update verfügbar: §cNein");

                }

            } catch (Exception e) {

                Bukkit.getConsoleSender().sendMessage("§6§lC§9§lY§c§lS §8x §7Es gab einen §cFehler §7beim Updaten!!");

            }
        }

    }
	
	private void registerListener() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Interact_Heal(), this);
		pm.registerEvents(new Listener_FeedAndHeal(), this);
		pm.registerEvents(new Listener_JoinEvent(), this);
		pm.registerEvents(new Listener_PlayerInteract(), this);
		pm.registerEvents(new Listener_PlayerMove(), this);
		pm.registerEvents(new Listener_CreatureSpawn(), this);
		pm.registerEvents(new Listener_Chat(), this);
		pm.registerEvents(new Listener_CMD(), this);
	}
	
	private void registerCommands() {
		// Each name must be declared in the plugin's descriptor, because getCommand returns null
		// for unknown names and setExecutor would then throw.
		getCommand("Cys").setExecutor(new CMD_CYS());
		getCommand("Fly").setExecutor(new CMD_Fly());
		getCommand("Heal").setExecutor(new CMD_Heal());
		getCommand("SetWarp").setExecutor(new CMD_SetWarp());
		getCommand("Warp").setExecutor(new CMD_Warp());
		getCommand("Feed").setExecutor(new CMD_Feed());
		getCommand("Sign").setExecutor(new CMD_Sign());
		getCommand("SetLore").setExecutor(new CMD_SetLore());
		getCommand("ClearChat").setExecutor(new CMD_ClearChat());
		getCommand("ClearMyChat").setExecutor(new CMD_ClearMyChat());
		getCommand("Repair").setExecutor(new CMD_Repair());
		getCommand("BroadCast").setExecutor(new CMD_BroadCast());
		// BC gets its own executor object, separate from the one for BroadCast, so both names run
		// the same code without sharing instance state.
		getCommand("BC").setExecutor(new CMD_BroadCast());
		getCommand("rules").setExecutor(new CMD_Rules());
	}
	
	/**
	 * Builds a new configuration from Settings.yml, creating the folder and file with the base
	 * defaults when missing, or adding newer keys to an existing file, then assigns it to
	 * Main.cfg.
	 */
	public static void loadSettings() {
		File file = new File("plugins//CYS//Settings.yml");
		File ordner = new File("plugins//CYS");
		// Loaded before the file may be created, so a missing file gives an empty configuration
		// that the defaults below then fill.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(!ordner.exists()) {
			ordner.mkdirs();
		}
		
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The header is saved as comment lines at the top of the YAML file.
			cfg.options().header(
					"    ____                   _                    _  __   __  ____                                      \n"+
			  		"  / ___|   ___    _ __   | |_   _ __    ___   | | \\ \\ / / / ___|    ___   _ __  __   __   ___   _ __ \n"+
					" | |      / _ \\  | '_ \\  | __| | '__|  / _ \\  | |  \\ V /  \\___ \\   / _ \\ | '__| \\ \\ / /  / _ \\ | '__|\n"+
					" | |___  | (_) | | | | | | |_  | |    | (_) | | |   | |    ___) | |  __/ | |     \\ V /  |  __/ | |   \n"+
					"  \\____|  \\___/  |_| |_|  \\__| |_|     \\___/  |_|   |_|   |____/   \\___| |_|      \\_/    \\___| |_|   \n"+
					"                                                                                                    ");
			cfg.addDefault("Basics.CheckForUpdates", true);
			cfg.addDefault("Basics.Prefix", "&6&lC&9&lY&c&lS &8x &7");
			cfg.addDefault("Basics.NoPerms", "&7Dazu hast du &ckeine &7Rechte!");
			cfg.addDefault("Basics.WarpSystem.Aktivieren", true);
			cfg.addDefault("Basics.Join.TeleportToSpawn", true);
			cfg.addDefault("Basics.Join.NachrichtAktivieren", true);
			cfg.addDefault("Basics.Join.Nachricht", "&7Willkommen auf unserem &6Server §9%Player%&7!");
			cfg.addDefault("Basics.Join.Title.Aktivieren", true);
			cfg.addDefault("Basics.Leben.Verlieren", false);
			cfg.addDefault("Basics.Food.Verlieren", false);
			cfg.addDefault("Basics.SchadenAktivieren", false);
			cfg.addDefault("Command.Fly.OnNachricht", "&7Du kannst nun &9fliegen&7!");
			cfg.addDefault("Command.Fly.OffNachricht", "&7Du kannst nun &cnicht &7mehr &9fliegen&7!");
			cfg.addDefault("Command.Heal.ActivateMenu", true);
			// With copyDefaults enabled, save writes the defaults as real values instead of
			// keeping them only in memory.
			cfg.options().copyDefaults(true);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if(file.exists()) {
			// Add settings that older config files are missing
			if(!cfg.contains("Command.Feed.Nachricht") || !cfg.contains("Basics.RightClickPlayer") || !cfg.contains("Basics.NoMobSpawn") || !cfg.contains("Extras.JumpPad.Aktivieren") || !cfg.contains("Basics.RulesSystem.Aktivieren") || !cfg.contains("Basics.RulesSystem.Nachricht")) {
                // If any of the six keys is absent, all six defaults are added, but defaults only
                // fill paths that are unset, so existing keys keep their values; a file missing
                // only Basics.NoMobSpawn gains that key as true and nothing else changes. A newly
                // created file lacks all six keys, so they are added on the next call that finds
                // the file present.
                cfg.addDefault("Command.Feed.Nachricht", "&7Dein Hunger wurde &cgesättigt&7!");
                cfg.addDefault("Basics.RightClickPlayer", true);
                cfg.addDefault("Extras.JumpPad.Aktivieren", true);
                cfg.addDefault("Basics.NoMobSpawn", true);
                cfg.addDefault("Basics.RulesSystem.Aktivieren", true);
				cfg.addDefault("Basics.RulesSystem.Nachricht", "&7Unsere &6Regeln &7findest du unter &9https://Rules.TestServer.de");
				cfg.options().copyDefaults(true);
                try {
                    cfg.save(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
		// Replaces the object loaded at class initialisation; code reading Main.cfg sees the new
		// object from here on.
		Main.cfg = cfg;
	}
	
	/**
	 * Creates Positions.yml with a header and Spawn.Set set to false only when the file is
	 * missing; an existing file is neither read nor changed.
	 */
	public static void loadPositions() {
		File Positions = new File("plugins//CYS//Positions.yml");
		
		if(!Positions.exists()) {
			
			try {
				Positions.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Positions);
			cfg.options().header(
					"    ____                   _                    _  __   __  ____                                      \n"+
			  		"  / ___|   ___    _ __   | |_   _ __    ___   | | \\ \\ / / / ___|    ___   _ __  __   __   ___   _ __ \n"+
					" | |      / _ \\  | '_ \\  | __| | '__|  / _ \\  | |  \\ V /  \\___ \\   / _ \\ | '__| \\ \\ / /  / _ \\ | '__|\n"+
					" | |___  | (_) | | | | | | |_  | |    | (_) | | |   | |    ___) | |  __/ | |     \\ V /  |  __/ | |   \n"+
					"  \\____|  \\___/  |_| |_|  \\__| |_|     \\___/  |_|   |_|   |____/   \\___| |_|      \\_/    \\___| |_|   \n"+
					"                                                                                                    ");
			cfg.addDefault("Spawn.Set", false);
			cfg.options().copyDefaults(true);
			try {
				cfg.save(Positions);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getInstance() {
		return instance;
	}
	
	/**
	 * Returns the raw prefix with its '&' colour codes untranslated, or null if the key is absent
	 * from cfg.
	 */
	public static String getPrefix() {
		return cfg.getString("Basics.Prefix");
	}

}
