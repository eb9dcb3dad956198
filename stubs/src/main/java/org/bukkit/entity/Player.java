// Stand-in for Bukkit 1.8's org.bukkit.entity.Player: keeps the player's state; what the player
// gets (messages, sounds, titles, teleports, velocity, inventories) shows as "[Name] ..." lines.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {

	/** The permissions given at the last join, matched literally. */
	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private boolean allowFlight, flying;
	private ItemStack itemInHand;
	private Inventory openInventory;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	private void show(String what) {
		System.out.println("[" + name + "] " + what);
	}

	public String getName() {
		return name;
	}

	/** As an offline-mode server makes it, from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	public boolean hasPlayedBefore() {
		return getStatistic(Statistic.LEAVE_GAME) > 0;
	}

	/**
	 * An unset permission is false here, while Bukkit falls back to the permission's default, such
	 * as true for operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound " + sound);
	}

	public void sendTitle(String title, String subtitle) {
		if (title != null) {
			show("title " + title);
		}
		if (subtitle != null) {
			show("subtitle " + subtitle);
		}
	}

	public Location getLocation() {
		return location.clone();
	}

	/** Stand-in only: where the console moves the player. */
	public void setLocation(Location location) {
		this.location = location.clone();
	}

	public boolean teleport(Location location) {
		setLocation(location);
		show("teleported to " + location);
		return true;
	}

	public void setVelocity(Vector velocity) {
		// Only prints the vector and leaves the location unchanged, unlike Bukkit, where the
		// player is pushed.
		show("velocity " + velocity);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * No range check here; Bukkit throws for health outside zero to the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * Bukkit throws when flying is turned on without allowFlight; this stub accepts it.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public ItemStack getItemInHand() {
		return itemInHand == null ? new ItemStack(Material.AIR, 0) : itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.containsKey(statistic) ? statistics.get(statistic) : 0;
	}

	public void incrementStatistic(Statistic statistic, int amount) {
		statistics.put(statistic, getStatistic(statistic) + amount);
	}

	/** The inventory the player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("opened " + inventory.getName());
	}

	public void closeInventory() {
		openInventory = null;
		show("closed the inventory");
	}

	public void updateInventory() {
	}
}
