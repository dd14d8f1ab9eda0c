/*
 * Stand-in for a Bukkit world (not served here): flat ground up to Y 63, air above, spawn at
 * (0, 64, 0). Only blocks whose type was set are kept.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	public enum Environment { NORMAL }

	final String name;
	final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Location> lightningStrikes = new ArrayList<Location>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public Block getBlockAt(int x, int y, int z) {
		Block b = blocks.get(x + ":" + y + ":" + z);
		return b != null ? b : new Block(this, x, y, z, y < 64 ? Material.GRASS : Material.AIR);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	public void keep(Block b) {
		blocks.put(b.getX() + ":" + b.getY() + ":" + b.getZ(), b);
	}

	public void strikeLightningEffect(Location loc) {
		lightningStrikes.add(loc);
	}
}
