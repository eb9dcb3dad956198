// Stand-in for Bukkit 1.8's org.bukkit.Statistic: the statistics that CYS shows.
package org.bukkit;

public enum Statistic {
	JUMP, LEAVE_GAME, WALK_ONE_CM
}
