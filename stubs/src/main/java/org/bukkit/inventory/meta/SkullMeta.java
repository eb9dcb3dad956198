// Stand-in for Bukkit 1.8's org.bukkit.inventory.meta.SkullMeta: a head and whose it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	/**
	 * This always returns true here, whereas Bukkit returns false for a name over 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + " owner " + owner;
	}
}
