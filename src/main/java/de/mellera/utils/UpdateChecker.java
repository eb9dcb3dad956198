package de.mellera.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	// Asks Spigot's update API for the newest version: true when it is not this one
	public boolean checkForUpdates() throws Exception {
		// The system property lets the tests point the check at a local server; the resource id is
		// appended to the URL.
		URL url = new URL(System.getProperty("cys.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
			// Any other version, older ones included, counts as an update. A failed request throws
			// to the caller.
			return !reader.readLine().equals(plugin.getDescription().getVersion());
		}
	}

}
