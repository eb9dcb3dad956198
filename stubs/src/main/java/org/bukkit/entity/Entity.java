// Stand-in for Bukkit 1.8's org.bukkit.entity.Entity: the stand-in's only entities are players.
package org.bukkit.entity;

public abstract class Entity {
}
