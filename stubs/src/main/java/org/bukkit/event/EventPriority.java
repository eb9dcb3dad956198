// Stand-in for Bukkit 1.8's org.bukkit.event.EventPriority: the one priority that CYS names.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
