// Bukkit stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final boolean playedBefore;

	public Player(String name, Collection<String> permissions, boolean playedBefore) {
		super(name, permissions);
		this.playedBefore = playedBefore;
	}

	public boolean hasPlayedBefore() { return playedBefore; }
	public World getWorld() { return new World(); }
	public Location getLocation() { return new Location(); }
}
