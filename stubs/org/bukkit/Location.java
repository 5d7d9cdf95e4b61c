// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
	public World getWorld() {
		return world;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
