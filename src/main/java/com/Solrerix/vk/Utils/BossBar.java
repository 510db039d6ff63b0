package com.Solrerix.vk.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.entity.Player;

/**
 * Drives the vote countdown. bar2 is the countdown and bar shows the vote; both are static fields
 * in Utils shared with the command handler.
 */
public class BossBar {
	
	public BossBar(Plugin plugin) {
		// One repeating task runs for the plugin's lifetime and handles every vote. It runs on
		// the main thread, as the command handler does.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				if(Utils.bar2 != null) {
				// A countdown under 0.01 counts as empty, which means the vote failed.
				if(Utils.bar2.getProgress()  < 0.01) {
					Utils.bar2.removeAll();
					Utils.bar2 = null;
					Utils.bar.setTitle(Utils.unkicked(Utils.accused.getName()));
					refresh();
					Utils.CreateSound(Sound.ENTITY_PLAYER_LEVELUP);
					// The reset runs on the main thread after Delay seconds, so the
					// failed title stays visible until then.
	                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	    				public void run() {
	    					Utils.bar.removeAll();
	    					Utils.players.clear();
	    					Utils.accused = null;
	    					Utils.bar = null;
	    					Utils.players2.clear();
	    				}
	                }, Utils.getDelay() * 20);
	                return;
				}
				Utils.bar2.setProgress(Math.max(0, Utils.bar2.getProgress() - Utils.getTimer()));
				// Above 0.7 the bar is green, between 0.5 and 0.7 yellow, and between 0.3 and 0.5
				// red. At exactly 0.7, 0.5 or 0.3 and below 0.3 the previous colour is kept.
				if(Utils.bar2.getProgress() > 0.7) {
					Utils.bar2.setColor(BarColor.GREEN);
				}
				if(Utils.bar2.getProgress() > 0.5 && Utils.bar2.getProgress() < 0.7) {
					Utils.bar2.setColor(BarColor.YELLOW);
				}
				if(Utils.bar2.getProgress() > 0.3 && Utils.bar2.getProgress() < 0.5) {
					Utils.bar2.setColor(BarColor.RED);
				}
				}
				addPlayers();
			}
		}, 0L, 0);
	}
	
	/**
	 * Re-adds online players on every run so that players who joined later see the bars. Returns
	 * at once when no vote is running.
	 */
	private void addPlayers() {
		if(Utils.bar == null) {
			return;
		}
		for(Player p : Bukkit.getOnlinePlayers()) {
			Utils.bar.addPlayer(p);
			if(Utils.bar2 == null) {
				return;
			}
			Utils.bar2.addPlayer(p);
		}
	}
	
	private void refresh() {
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(Utils.bar != null) {
			Utils.bar.addPlayer(p);
			}
			if(Utils.bar2 != null) {
			Utils.bar2.addPlayer(p);
			}
		}
	}
}
