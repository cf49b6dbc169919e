// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.Firework;

public class World {
	/**
	 * Ignores both arguments and always returns a Firework.
	 */
	public Firework spawn(Location location, Class<?> type) { return new Firework(); }
}
