/*
 * Entry point: onEnable loads the config, registers this class for join events, binds vk to
 * BossBarMessaging and starts BossBar's repeating task.
 */
package com.Solrerix.vk.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin implements Listener {
	Configuration config;
	
	public static HashMap<Player, ArrayList<Integer>> player = new HashMap<>();
	public static HashMap<Player, ArrayList<Integer>> players = new HashMap<>();
	public static boolean running = false;

	public void Runnables() {
		
	}
	@Override
	public void onEnable() {
		// Runs first so config.yml is on disk before later code reads messages from it.
		config = new Configuration(this);
		getServer().getPluginManager().registerEvents(this, this);
		this.getCommand("vk").setExecutor(new BossBarMessaging());
		new BossBar(this);
	}
	@Override
	public void onDisable() {
		running = false;
	}
	
	/**
	 * Joining players see any running vote's bars.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if(Utils.bar != null) {
			Utils.bar.addPlayer(event.getPlayer());
		}
		if(Utils.bar2 != null) {
			Utils.bar2.addPlayer(event.getPlayer());
		}
	}
	
}
