/*
 * Checks a start from an empty plugins folder. The settings, positions, player folder and
 * Ignore.yml are created with their defaults, the plug-in already answers commands, and the server
 * stops about five seconds later.
 */
package de.mellera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class FirstStartTest {

	@Test
	public void firstStartCreatesTheFilesAndStopsTheServerFiveSecondsLater() throws Exception {
		assertTrue(TestServer.firstStart().contains("Es wurden alle §cDatein §cerstellt"));
		assertTrue(new String(Files.readAllBytes(Main.file.toPath()), "UTF-8").startsWith("#     ____"));
		YamlConfiguration settings = YamlConfiguration.loadConfiguration(Main.file);
		assertEquals("&6&lC&9&lY&c&lS &8x &7", settings.getString("Basics.Prefix"));
		assertTrue(settings.getBoolean("Command.Heal.ActivateMenu"));
		// Spawn.Set is stored as false rather than left out.
		assertEquals(false, YamlConfiguration.loadConfiguration(Main.Positions).get("Spawn.Set"));
		assertTrue(Main.PlayerManager.isDirectory());
		assertTrue(new File("plugins/CYS/Ignore.yml").exists());
		// the plug-in already runs, with the prefix of the new settings
		assertTrue(TestServer.play("join Ann CYS.*", "chat Ann /fly").contains("§6§lC§9§lY§c§lS §8x §7§7Du kannst nun §9fliegen"));

		// The stop must come between 4.5 and 5.5 seconds after the start, which the waits of 4500
		// ms and then 1000 ms more bracket.
		TestServer.play("wait 4500");
		assertFalse(Bukkit.getServer().stopped);
		TestServer.play("wait 1000");
		assertTrue(Bukkit.getServer().stopped);
	}
}
