// Bukkit stand-in: the server, its scheduler and plugin manager, and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server;
	private final JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final Map<String, CommandSender> senders = new HashMap<>();
	private boolean enabled = true;
	private long tick;

	public Bukkit() throws ReflectiveOperationException {
		server = this;
		senders.put("console", new CommandSender("CONSOLE", null));
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.type(in.nextLine());
	}

	public void type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words[0].equals("login")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), senders.containsKey(words[1]));
			senders.put(words[1], player);
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerLoginEvent(player));
		} else {
			CommandSender sender = senders.get(words[0]);
			String name = words[1].substring(1);
			if (!enabled || !plugin.getDescription().getCommands().contains(name)) sender.sendMessage("Unknown command.");
			else if (!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length))) sender.sendMessage("/" + name);
		}
		// Each typed line moves the clock on 20 ticks, so delayed tasks run only as lines are
		// typed, not in real time as on a server.
		tick += 20;
		new LinkedHashMap<>(tasks).forEach((task, due) -> {
			if (due > tick) return;
			tasks.remove(task);
			task.run();
		});
	}

	public static Bukkit getServer() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public Bukkit getScheduler() { return this; }
	public static void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }
	/**
	 * A fixed string, unlike Bukkit, which reports the running server's version.
	 */
	public static String getBukkitVersion() { return "stand-in"; }
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) { tasks.put(task, tick + ticks); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void disablePlugin(JavaPlugin plugin) { enabled = false; listeners.clear(); }
}
