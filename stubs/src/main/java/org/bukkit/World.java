// Stand-in for Bukkit's World: blocks by whole coordinates, air until set.
package org.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new ConcurrentHashMap<>();

	public Block getBlockAt(Location location) {
		String key = Math.floor(location.getX()) + "," + Math.floor(location.getY()) + "," + Math.floor(location.getZ());
		return blocks.computeIfAbsent(key, k -> new Block());
	}
}
