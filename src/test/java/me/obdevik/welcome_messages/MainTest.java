package me.obdevik.welcome_messages;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
	static final File CONFIG = new File("plugins/Welcome-Messages/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Bukkit server;

	@Before
	public void start() throws Exception {
		// Deleting first makes the plugin enable with no config file, so the enable test sees the
		// defaults it writes.
		CONFIG.delete();
		server = new Bukkit();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Returning true still lets each record be logged, and the echo puts log lines into the
		// transcript; unwritableConfig depends on this for its SEVERE line.
		Main.logcuamca.setFilter(log -> {
			System.out.println(log.getLevel() + " " + log.getMessage());
			return true;
		});
	}

	String type(String... lines) throws Exception {
		for (String line : lines) server.type(line);
		return out.toString("UTF-8");
	}

	@Test
	public void enable() throws Exception {
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("  Power: 1\n"));
	}

	@Test
	public void loginWelcomeAndFirework() throws Exception {
		String steve = "login Steve welcome-messages.broadcast welcome-messages.fireworks", welcome = "[broadcast] §eWelcome, Steve!\n";
		// Steve's first login is new, so he gets the broadcast and the firework. Alex has no
		// permissions and gets nothing. Steve's second login has played before, so only the
		// welcome repeats.
		assertEquals(welcome + "[firework] power 1, [flicker false, trail true, BALL_LARGE, color GREEN, fade AQUA, color RED, fade YELLOW]\n" + welcome, type(steve, "login Alex", steve));
	}

	@Test
	public void infoAndHelp() throws Exception {
		String out = type("console /welcomemessages", "console /welcomemessages help", "login Alex", "Alex /welcomemessages help");
		assertTrue(out.contains("Version: §cstand-in\n"));
		assertTrue(out.contains("§c/setwelcomemessage <new-welcome-message>\n"));
		assertTrue(out.endsWith("reload\n[to Alex] §6[Welcome-Messages] §cNo permission.\n"));
	}

	@Test
	public void reload() throws Exception {
		Files.write(CONFIG.toPath(), "Welcome-Messages:\n  Broadcast: Hi %player%\n".getBytes());
		assertTrue(type("console /welcomemessages reload", "login Steve welcome-messages.broadcast").endsWith("reloaded.\n[broadcast] Hi Steve\n"));
	}

	@Test
	public void disable() throws Exception {
		assertTrue(type("console /welcomemessages disable", "login Steve welcome-messages.broadcast", "console /welcomemessages").endsWith("disabled.\n[to CONSOLE] Unknown command.\n"));
	}

	@Test
	public void setWelcomeMessage() throws Exception {
		// The expected text keeps a space after the last word, both in the echo to the console and
		// in the saved Broadcast value.
		assertTrue(type("console /setwelcomemessage Hi &b%player%", "console /setwelcomemessage").endsWith(":\n[to CONSOLE] Hi §bCONSOLE \n[to CONSOLE] §6[Welcome-Messages] §cEnter a message.\n"));
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("Broadcast: 'Hi &b%player% '\n"));
	}

	@Test
	public void unwritableConfig() throws Exception {
		CONFIG.delete();
		// A directory at the config path makes saving fail, and the plugin must report this at
		// SEVERE when Alex logs in.
		CONFIG.mkdir();
		assertTrue(type("login Alex").endsWith("SEVERE §6[Welcome-Messages] Config can not be saved!\n"));
	}
}
