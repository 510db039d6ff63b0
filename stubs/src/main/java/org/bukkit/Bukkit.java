// Stand-in for Bukkit's static entry point: hands on to the stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Whole names only; Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		for (Player player : server.players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players;
	}

	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		BossBar bar = new BossBar(title, color);
		server.bars.add(bar);
		return bar;
	}
}
