// Stand-in for Bukkit 1.8's org.bukkit.event.entity.FoodLevelChangeEvent: the console applies it to the player unless it is cancelled.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
