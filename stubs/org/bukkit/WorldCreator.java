/* Stand-in for the Bukkit API (not served here): creates an in-memory World on the Server. */
package org.bukkit;

public class WorldCreator {
	final String name;

	public WorldCreator(String name) {
		this.name = name;
	}

	public WorldCreator environment(World.Environment environment) {
		return this;
	}

	public WorldCreator generateStructures(boolean generate) {
		return this;
	}

	public WorldCreator type(WorldType type) {
		return this;
	}

	public World createWorld() {
		return Bukkit.getServer().createWorld(this);
	}
}
