/*
 * Greets players who log in, using the plugin's config.yml for message text and firework power.
 * onEnable loads the config into the shared config field and registers this class for its own
 * login events. The first time a player logs in, they can also get a firework. Two commands share
 * onCommand: one shows info, help or reload, or disables the plugin, and the other rewrites the
 * stored broadcast text. Most text comes from config keys, with & changed to the § colour marker
 * and %player% replaced by a name.
 */
package me.obdevik.welcome_messages;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
FileConfiguration config;
File dosya;
/**
 * Read while the plugin object is built, so pl is ready for onEnable and onCommand.
 */
PluginDescriptionFile pl = getDescription();
public static final Logger logcuamca = Logger.getLogger("Minecraft");
/**
 * The delayed task reloads the config first, so it broadcasts the latest stored text. Each later
 * check returns early, so a firework needs all of these: the broadcast permission, a first login
 * and the fireworks permission.
 */
@EventHandler
public void oyuncuOyunaGirerkene(final PlayerLoginEvent event){
    // runs 20 ticks after the login event
    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
    {
      public void run(){
    	ayarlarYukle();
    	Player oyuncu = event.getPlayer();
    	if (!event.getPlayer().hasPermission("welcome-messages.broadcast"))
    		return;
    	Bukkit.broadcastMessage(config.getString("Welcome-Messages.Broadcast").replaceAll("&", "§").replace("%player%", oyuncu.getName()));
    	if (event.getPlayer().hasPlayedBefore())
    		return;
    	 if (!oyuncu.hasPermission("welcome-messages.fireworks"))
    		 return;
    		// The firework spawns at the player's location one second (20 ticks) after login,
    		// which gives them time to be placed in the world.
    		Firework havaifisek = event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), Firework.class);
    		FireworkMeta hfmeta = havaifisek.getFireworkMeta();
    			           // Calling withColor and withFade twice adds colours, so the burst is
    			           // green and red and fades to aqua and yellow.
    			           hfmeta.addEffect(FireworkEffect.builder()
    			                .flicker(false)
    			                .trail(true)
    			                .with(FireworkEffect.Type.BALL_LARGE)
    			                .withColor(Color.GREEN)
    			                .withFade(Color.AQUA)
    			                .withColor(Color.RED)
    			                .withFade(Color.YELLOW)
    			                .build());
    			           hfmeta.setPower(config.getInt("Fireworks.Power"));
    			           havaifisek.setFireworkMeta(hfmeta);
      }
    }, 20L);
}

/**
 * Runs the same steps as the reload subcommand: re-read from disk, write back, then assign the
 * field again.
 */
public void ayarlarYenile(){
	reloadConfig();
	saveConfig();
	ayarlarYukle();
	}
public void ayarlarKayded(){
	try{
		config.save(dosya);
	}catch (IOException e) {
		String tag = config.getString("Messages.Tag").replaceAll("&", "§");
		logcuamca.log(Level.SEVERE, tag + config.getString("Messages.Config-Can-Not-Be-Saved"));
	}
}
/**
 * Every config read in onCommand and the login task goes through the field set here, so it must
 * run first; onEnable calls it before anything else. copyDefaults(true) adds keys that are missing
 * from the bundled defaults, and the save then writes them to the data folder.
 */
public void ayarlarYukle(){
	config = getConfig();
	 config.options().copyDefaults(true); 
	 dosya = new File(getDataFolder(), "config.yml");
		ayarlarKayded();
}
public void onEnable() {
	ayarlarYukle();
	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	logcuamca.log(Level.INFO, "=====[ " + pl.getName() + " " + pl.getVersion() + " ]=====");
	logcuamca.log(Level.INFO, "Your Bukkit Version: " + Bukkit.getBukkitVersion());
	logcuamca.log(Level.INFO, "Recommend Bukkit Version: 1.7.2-R0.3");
	logcuamca.log(Level.INFO, "Name: " + pl.getName());
	logcuamca.log(Level.INFO, "Author: exampleauthor");
	logcuamca.log(Level.INFO, "Version: " + pl.getVersion());
	logcuamca.log(Level.INFO, "Loading Config!");
	logcuamca.log(Level.INFO, "Enabling Commands!");
	logcuamca.log(Level.INFO, "Plugin Enabled!");
	logcuamca.log(Level.INFO, "=====[ " + pl.getName() + " " + pl.getVersion() + " ]=====");
}
/**
 * Returns false only when nothing below handles the input: an unknown command name, or
 * welcomemessages with more than one argument or an unknown word. Bukkit then shows the usage from
 * plugin.yml.
 */
public boolean onCommand(CommandSender gonderen, Command komut, String label, String[] args) {
	if (komut.getName().equalsIgnoreCase("welcomemessages")){
		// The tag is built once, before the argument checks, and put in front of every reply
		// below.
		String tag = config.getString("Messages.Tag").replaceAll("&", "§");
		if (args.length == 1 && args[0].equalsIgnoreCase("help")){
			if (gonderen.hasPermission("welcome-messages.help")){
			gonderen.sendMessage(ChatColor.GOLD + "=====[ " + ChatColor.AQUA + pl.getName() + " " + pl.getVersion() + " Help" + ChatColor.GOLD + " ]=====");
			gonderen.sendMessage(ChatColor.GREEN + "Set Welcome");
			gonderen.sendMessage(ChatColor.RED + "/setwelcomemessage <new-welcome-message>");
			gonderen.sendMessage(ChatColor.GREEN +  "Disable Plugin");
			gonderen.sendMessage(ChatColor.RED + "/welcomemessages disable");
			gonderen.sendMessage(ChatColor.GREEN +  "Reload Config");
			gonderen.sendMessage(ChatColor.RED + "/welcomemessages reload");
			
			return true;
			} else {
				gonderen.sendMessage(tag + config.getString("Messages.No-Permission").replaceAll("&", "§"));
				return true;
			}
		}
		if (args.length == 1 && args[0].equalsIgnoreCase("disable")){
			if (gonderen.hasPermission("welcome-messages.disable")){
				gonderen.sendMessage(tag + config.getString("Messages.Disable").replaceAll("&", "§"));
				// The reply goes out before disabling, while config is still readable.
				Bukkit.getPluginManager().disablePlugin(this);
				return true;
			}
			
				gonderen.sendMessage(tag + config.getString("Messages.No-Permission").replaceAll("&", "§"));
				return true;
			}
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")){
			if (gonderen.hasPermission("welcome-messages.reload")){
				reloadConfig();
				saveConfig();
				ayarlarYukle();
				gonderen.sendMessage(tag + config.getString("Messages.Config-Reloaded").replaceAll("&", "§"));
			return true;
			} else {
				gonderen.sendMessage(tag + config.getString("Messages.No-Permission").replaceAll("&", "§"));
				return true;
			}
		}
		if (args.length == 0){
			if (gonderen.hasPermission("welcome-messages.main-command")){
				gonderen.sendMessage(ChatColor.GOLD + "=====[ " + ChatColor.AQUA + pl.getName() + " " + pl.getVersion() + ChatColor.GOLD + " ]=====");
				gonderen.sendMessage(ChatColor.GREEN + "Bukkit Version: " + ChatColor.RED + Bukkit.getBukkitVersion());
				gonderen.sendMessage(ChatColor.GREEN + "Recommend Version: " + ChatColor.RED + "1.7.2-R0.3");
				gonderen.sendMessage(ChatColor.GREEN + "Version: " + ChatColor.RED + pl.getVersion());
				gonderen.sendMessage(ChatColor.GREEN + "Author: " + ChatColor.RED + "exampleauthor");
				gonderen.sendMessage(ChatColor.GREEN + "Commands:");
				gonderen.sendMessage(ChatColor.GREEN + "/welcomemessages " + ChatColor.RED + "reload");
				gonderen.sendMessage(ChatColor.GREEN + "/welcomemessages " + ChatColor.RED + "disable");
				gonderen.sendMessage(ChatColor.GREEN + "/welcomemessages " + ChatColor.RED + "help");
				gonderen.sendMessage(ChatColor.GREEN + "/setwelcomemessage " + ChatColor.RED + "<welcome-message>");
				return true;
			} else {
				gonderen.sendMessage(tag + config.getString("Messages.No-Permission").replaceAll("&", "§"));
				return true;
			}
		}
	}
	if (komut.getName().equalsIgnoreCase("setwelcomemessage")){
		if (gonderen.hasPermission("welcome-messages.setwelcomemessage")){
			if (args.length > 0){
				StringBuilder satirci = new StringBuilder();
				// Each argument is followed by a space, so ["Hi","&a%player%"] is stored as "Hi
				// &a%player% ", trailing space included. The & codes are kept so the broadcast
				// converts them later.
				for (int i = 0; i < args.length; i++) {
					satirci.append(args[i] + " ");
				}
				String mesaj = satirci.toString();
				// getConfig() is the same object the config field refers to, so the read on the
				// next lines already sees the new text.
				getConfig().set("Welcome-Messages.Broadcast", mesaj);
				saveConfig();
				mesaj = mesaj.replaceAll("&", "§");
				String tag = config.getString("Messages.Tag").replaceAll("&", "§");
				gonderen.sendMessage(tag + config.getString("Messages.New-Welcome-Message").replaceAll("&", "§").replace("%player%", gonderen.getName()));
				// Shows the sender a preview of the new broadcast, using their own name in place
				// of %player%.
				gonderen.sendMessage(config.getString("Welcome-Messages.Broadcast").replaceAll("&", "§").replace("%player%", gonderen.getName()));
				return true;
			}
			String tag = config.getString("Messages.Tag").replaceAll("&", "§");
			gonderen.sendMessage(tag + config.getString("Messages.Enter-Message").replaceAll("&", "§"));
			return true;
		} else {
			String tag = config.getString("Messages.Tag").replaceAll("&", "§");
			gonderen.sendMessage(tag + config.getString("Messages.No-Permission").replaceAll("&", "§"));
			return true;
		}
	}
	return false;
}
}
