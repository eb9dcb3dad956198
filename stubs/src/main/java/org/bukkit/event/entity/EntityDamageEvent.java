// Stand-in for Bukkit 1.8's org.bukkit.event.entity.EntityDamageEvent: the console applies it to the player unless it is cancelled.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
}
