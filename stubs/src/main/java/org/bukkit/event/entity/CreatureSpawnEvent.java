// Stand-in for Bukkit 1.8's org.bukkit.event.entity.CreatureSpawnEvent: the creature spawns unless it is cancelled.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

	public enum SpawnReason {
		NATURAL, SPAWNER, CUSTOM
	}

	private final SpawnReason reason;

	public CreatureSpawnEvent(SpawnReason reason) {
		this.reason = reason;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}
}
