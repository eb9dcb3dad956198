package de.mellera;

import static de.mellera.TestServer.play;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

// J2
public class UpdateCheckTest {

	@Test
	public void laterStartAddsTheNewerSettingsAndAsksTheUpdateApi() throws Exception {
		String start = TestServer.laterStart("1.1");
		assertTrue(start.contains("Version: §c1.0"));
		assertTrue(start.contains("Update verfügbar: §aJa"));
		// the newer settings are in Settings.yml and hold in the same start
		assertTrue(YamlConfiguration.loadConfiguration(Main.file).contains("Basics.RulesSystem.Nachricht"));
		assertTrue(play("join Anna").contains("musst du die §6Regeln §7akzeptieren"));

		TestServer.versions.put("65993", "1.0");
		assertTrue(play("join Ben CYS.UpdateNotify").contains("Das Plugin ist auf dem §cneusten §7Stand!"));
		TestServer.updateApi.stop(0);
		assertTrue(play("join Cem CYS.UpdateNotify").contains("Es gab einen §cFehler §7beim Updaten!"));
		assertTrue(play("chat Cem /cys").contains("Unknown command"));
	}
}
