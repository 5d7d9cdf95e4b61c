// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
