package de.mellera;

import static de.mellera.TestServer.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import standin.Console;

public class UpdateCheckTest {

	@Test
	public void laterStartAddsTheNewerSettingsAndAsksTheUpdateApi() throws Exception {
		// The setting changed by hand between the starts must survive the merge of the newer
		// defaults.
		String start = TestServer.laterStart("1.1", () -> {
			YamlConfiguration settings = YamlConfiguration.loadConfiguration(Main.file);
			settings.set("Command.Feed.Nachricht", "&7Satt!");
			settings.save(Main.file);
		});
		// The installed version is 1.0 and the API answers 1.1, so an update is reported.
		assertTrue(start.contains("Version: §c1.0"));
		assertTrue(start.contains("Update verfügbar: §aJa"));
		// the missing newer settings are added to Settings.yml, beside those set by hand, and hold in the same start
		YamlConfiguration settings = YamlConfiguration.loadConfiguration(Main.file);
		assertTrue(settings.contains("Basics.RulesSystem.Nachricht"));
		assertEquals("&7Satt!", settings.getString("Command.Feed.Nachricht"));
		assertTrue(play("join Anna").contains("musst du die §6Regeln §7akzeptieren"));

		// The API now answers the installed version.
		TestServer.versions.put("65993", "1.0");
		assertTrue(play("join Ben CYS.UpdateNotify").contains("Das Plugin ist auf dem §cneusten §7Stand!"));
		// With the API stopped, every later check fails.
		TestServer.updateApi.stop(0);
		// a failed update check leaves the plug-in running, on a join and at a start
		assertTrue(TestServer.join("Cem", "CYS.UpdateNotify").contains("Es gab einen §cFehler §7beim Updaten!"));
		assertTrue(play("chat Cem /cys").contains("§bVersion§7: §71.0"));
		// A further start in the same JVM reports the failure and keeps the plug-in running.
		assertTrue(TestServer.output(Console::start).contains("Es gab einen §cFehler §7beim Updaten!!"));
		assertTrue(play("chat Cem /cys").contains("§bVersion§7: §71.0"));
	}
}
