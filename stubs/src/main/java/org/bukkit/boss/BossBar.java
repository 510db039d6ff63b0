// Stand-in for Bukkit's BossBar: keeps what a player would see.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.bukkit.entity.Player;

/**
 * Bukkit's BossBar is an interface; this class only records title, color, progress, visibility and
 * viewers.
 */
public class BossBar {
	private final Set<Player> players = new CopyOnWriteArraySet<>();
	private volatile String title;
	private volatile BarColor color;
	private volatile double progress = 1.0;
	private volatile boolean visible = true;

	public BossBar(String title, BarColor color) {
		this.title = title;
		this.color = color;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BarColor getColor() {
		return color;
	}

	public void setColor(BarColor color) {
		this.color = color;
	}

	public double getProgress() {
		return progress;
	}

	/** Rejects a value outside 0 to 1, as the host does. */
	public void setProgress(double progress) {
		if (progress < 0.0 || progress > 1.0) {
			throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
		}
		this.progress = progress;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public List<Player> getPlayers() {
		return new ArrayList<>(players);
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public void removeAll() {
		players.clear();
	}

	@Override
	public String toString() {
		return title + " | " + progress + " " + color + (visible ? " " : " hidden ") + players;
	}
}
