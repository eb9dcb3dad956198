// Stand-in for Bukkit 1.8's org.bukkit.Chunk: the stand-in's one world is always loaded whole.
package org.bukkit;

public class Chunk {

	public boolean isLoaded() {
		return true;
	}

	public boolean load() {
		return true;
	}
}
