// Stand-in for Bukkit 1.8's org.bukkit.scheduler.BukkitScheduler: tasks run on the server's thread
// (standin.Console), a tick (50 ms) after tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Long> dueTimes = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		dueTimes.add(System.currentTimeMillis() + delay * 50);
		tasks.add(task);
	}

	/** Stand-in only: runs the tasks that are due, the earliest first. */
	public void runDueTasks() {
		while (true) {
			int next = -1;
			for (int i = 0; i < dueTimes.size(); i++) {
				if (next < 0 || dueTimes.get(i) < dueTimes.get(next)) {
					next = i;
				}
			}
			if (next < 0 || dueTimes.get(next) > System.currentTimeMillis()) {
				return;
			}
			dueTimes.remove(next);
			tasks.remove(next).run();
		}
	}
}
