package de.mellera;

import static de.mellera.TestServer.play;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// J2
public class UpdateCheckTest {

	@Test
	public void laterStartAddsTheNewerSettingsAndAsksTheUpdateApi() throws Exception {
		String start = TestServer.laterStart("1.1");
		assertTrue(start.contains("Version: §c1.0"));
		assertTrue(start.contains("Update verfügbar: §aJa"));

		TestServer.versions.put("65993", "1.0");
		assertTrue(play("join Ben CYS.UpdateNotify").contains("Das Plugin ist auf dem §cneusten §7Stand!"));
		TestServer.updateApi.stop(0);
		assertTrue(play("join Cem CYS.UpdateNotify").contains("Es gab einen §cFehler §7beim Updaten!"));
		assertTrue(play("chat Cem /cys").contains("Unknown command"));
	}
}
