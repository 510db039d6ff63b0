package com.Solrerix.vk.Utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the built plug-in into the stand-in server, as the host does, and reads what the server prints.
 */
abstract class ServerTest {
	static final String CONFIG = "Version: 1\nMessages:\n  Prefix: '[VK]'\n  Max_kick_Rate: 3\n  Delay: 1\n  Timer: 0.001\n";
	private static final PrintStream STDOUT = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	@TempDir
	File plugins;
	Server server;
	JavaPlugin plugin;

	/** Starts a new server; config, when given, is written to the data folder first. */
	void start(String config) throws Exception {
		stop();
		if (config != null) {
			new File(plugins, "VoteKick").mkdirs();
			Files.writeString(config().toPath(), config);
		}
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		plugin = server.load(new File("target/classes"), plugins);
	}

	File config() {
		return new File(plugins, "VoteKick/config.yml");
	}

	/** Types the lines at the console and returns what was printed meanwhile. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString();
	}

	/** Tries the condition every 20 ms for up to 5 seconds; it may type at the console. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		boolean met = condition.getAsBoolean();
		for (int i = 0; i < 250 && !met; i++) {
			Thread.sleep(20);
			met = condition.getAsBoolean();
		}
		assertTrue(met);
	}

	@AfterEach
	void stop() {
		if (server != null) {
			server.stop();
		}
		System.setOut(STDOUT);
	}
}
