// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
