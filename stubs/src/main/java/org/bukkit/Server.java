// Stand-in for the Bukkit server (the host): loads one plug-in jar as the host does and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class instead loads one plug-in itself and reads console
 * lines, each run in dispatch on the scheduler's main thread.
 */
public class Server {
	public final List<Player> players = new CopyOnWriteArrayList<>();
	public final List<BossBar> bars = new CopyOnWriteArrayList<>();
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender("Console");
	private JavaPlugin plugin;

	/** Takes the plug-in jar; console lines: join NAME [op], NAME /COMMAND ARGS, bars, stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
		server.stop();
		System.exit(0);
	}

	/** Reads plugin.yml from the jar (or class folder), creates its main class in a loader of its own and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		Bukkit.server = this;
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name), ((Map<String, Object>) description.get("commands")).keySet());
		System.out.println("Enabling " + name);
		plugin.onEnable();
		return plugin;
	}

	/** Runs the line on the main thread and waits for it. */
	public void console(String line) {
		try {
			scheduler.main.submit(() -> dispatch(line)).get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void dispatch(String line) {
		String[] words = line.trim().split(" +");
		String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
		// Only a line starting with an online player's name reaches a command, so the console
		// sender itself can't run one here, unlike Bukkit.
		PluginCommand command = Bukkit.getPlayer(words[0]) == null ? null : plugin.getCommand(label);
		try {
			if (words[0].equals("join") && words.length > 1) {
				Player joined = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0));
				players.add(joined);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
			} else if (words[0].equals("bars")) {
				for (BossBar bar : bars) {
					if (!bar.getPlayers().isEmpty()) {
						System.out.println(bar);
					}
				}
			} else if (command != null) {
				command.execute(Bukkit.getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown: join NAME [op], NAME /COMMAND ARGS (an online player), bars, stop");
			}
		} catch (RuntimeException e) {
			System.out.println("WARNING: " + line + " threw");
			e.printStackTrace(System.out);
		}
	}

	public void stop() {
		System.out.println("Disabling");
		plugin.onDisable();
		scheduler.cancelTasks();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
