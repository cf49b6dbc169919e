// Bukkit stand-in: a firework, launched when its meta is set.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {
	public FireworkMeta getFireworkMeta() { return new FireworkMeta(); }
	/**
	 * Prints here, whereas Bukkit only stores the meta.
	 */
	public void setFireworkMeta(FireworkMeta meta) { System.out.println("[firework] " + meta); }
}
