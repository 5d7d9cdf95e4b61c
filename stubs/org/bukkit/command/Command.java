// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
