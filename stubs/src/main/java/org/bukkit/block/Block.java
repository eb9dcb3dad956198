// Stand-in for Bukkit 1.8's org.bukkit.block.Block: its material, air until set.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Material;

public class Block {

	private Material type = Material.AIR;

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Chunk getChunk() {
		return new Chunk();
	}
}
