// Bukkit stand-in: chat colours, whose text is § and the colour's code.
package org.bukkit;

public enum ChatColor {
	AQUA, GOLD, GREEN, RED;

	public String toString() { return "§" + "b6ac".charAt(ordinal()); }
}
