// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final File configFile = new File(getDataFolder(), "config.yml");
	/**
	 * Read when the plugin is constructed, unlike Bukkit, which reads it on the first getConfig.
	 */
	private FileConfiguration config = new FileConfiguration(configFile);

	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return new File("plugins", description.getName()); }
	public FileConfiguration getConfig() { return config; }
	public void reloadConfig() { config = new FileConfiguration(configFile); }

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
