package de.mellera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import com.sun.net.httpserver.HttpServer;

import standin.Console;
import standin.UpdateApi;

// Starts CYS on the server stand-in, in the tests' working folder (target/work), and plays console lines.
public class TestServer {

	// the versions that the update API stand-in answers, by resource
	public static final Map<String, String> versions = new HashMap<>();
	/**
	 * Tests stop this server to make later update checks fail.
	 */
	public static HttpServer updateApi;

	interface Action {
		void run() throws Exception;
	}

	// What the action prints; it goes on to the test's output as well
	static String output(Action action) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// System.out is restored even when the action throws, so later output is not captured.
			System.setOut(console);
		}
		console.print(printed.toString("UTF-8"));
		return printed.toString("UTF-8");
	}

	// Plays console lines; "wait N" lets N ms pass, so that the scheduler's tasks run
	public static String play(final String... lines) throws Exception {
		return output(() -> {
			for (String line : lines) {
				if (line.startsWith("wait ")) {
					Console.waitMillis(Long.parseLong(line.substring(5)));
				} else {
					Console.play(line);
				}
			}
		});
	}

	// A player who joins and accepts the rules
	public static String join(String name, String... permissions) throws Exception {
		// The rules are accepted at once, since chat and commands are blocked until then.
		return play("join " + name + " " + String.join(" ", permissions), "chat " + name + " Accept");
	}

	public static int count(String text, String part) {
		// Limit -1 keeps trailing empty strings, so a match at the very end counts: "ab" with part
		// "b" splits into ["a", ""], giving 1. Pattern.quote makes § and brackets match literally.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	public static YamlConfiguration playerFile(Player p) {
		return YamlConfiguration.loadConfiguration(new File(Main.PlayerManager, p.getUniqueId() + ".yml"));
	}

	public static String firstStart() throws Exception {
		// The plugins folder is deleted so that this start is a first one.
		delete(new File("plugins"));
		return output(Console::start);
	}

	// A start after the first one, whose update check gets newestVersion. Main reads Settings.yml when its
	// class loads, so the first start runs in a JVM of its own, as on a server that is started twice.
	public static String laterStart(String newestVersion, Action... betweenStarts) throws Exception {
		delete(new File("plugins"));
		// The child JVM runs Console's main with the same class path and writes its output to
		// first-start.log.
		Process first = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), Console.class.getName()).redirectErrorStream(true)
				.redirectOutput(new File("first-start.log")).start();
		// Closing its input gives the child's console no lines to read.
		first.getOutputStream().close();
		first.waitFor();
		// These run between the two starts, for example to edit Settings.yml by hand.
		for (Action action : betweenStarts) {
			action.run();
		}
		versions.put("65993", newestVersion);
		// Port 0 takes any free port; the URL is built from the port actually bound.
		updateApi = UpdateApi.serve(0, versions);
		// The property must be set before this start, whose update check reads it.
		System.setProperty("cys.updateUrl", "http://localhost:" + updateApi.getAddress().getPort() + "/legacy/update.php?resource=");
		return output(Console::start);
	}

	/**
	 * Children are deleted first, since a folder must be empty to be deleted. A missing file is
	 * ignored.
	 */
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
