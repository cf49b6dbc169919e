// Bukkit stand-in.
package org.bukkit;

public enum Color { AQUA, GREEN, RED, YELLOW }
