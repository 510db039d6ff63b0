/*
 * Handles the vk command: rl reloads the config for holders of VK.reload, and vote either starts a
 * vote against an online player or adds a vote to the running one. Vote state sits in static Utils
 * fields. Those fields are shared with BossBar's repeating task, which drains the countdown, and
 * with Plugin's join listener. A delayed main-thread task clears the state after a kick.
 */
package com.Solrerix.vk.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BossBarMessaging implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Plugin plugin = Plugin.getPlugin(Plugin.class);
		// Console and other non-player senders get false with no message, so Help's cast to Player
		// below never sees them.
		if(!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		if(args.length == 0) {
			Help(sender);
			return false;
		}
		// Without the permission, rl falls through to the help text at the end.
		if(args[0].equalsIgnoreCase("rl") && player.hasPermission("VK.reload")) {
			plugin.reloadConfig();
			Utils.sendPlayer(player, Utils.getReload(), false);
			return false;
		}
		if(args[0].equalsIgnoreCase("vote")) {
			if(args.length <= 1) {
				Utils.sendPlayer(player, Utils.getVotError(), false);
				return false;
			}
			// players2 holds everyone who has voted in the current vote, including its starter.
			if(Utils.players2 != null && Utils.players2.contains(player)) {
				Utils.sendPlayer(player, Utils.getVotedAlready(), false);
				return false;
			}
			// Only one vote runs at a time. While accused is set, votes naming anyone else are
			// refused, and so is every vote once the countdown bar is gone.
			if(Utils.accused != null) {
				if(!Utils.accused.getName().equalsIgnoreCase(args[1]) || Utils.bar2 == null) {
					Utils.sendPlayer(player, Utils.getVotedOnline(), false);
					return false;
				}
				Utils.bar.addPlayer(player);
				Utils.players.add(player);
				Utils.players2.add(player);
				// Progress is votes over the kick rate, e.g. 3 votes at a rate of 4 gives 0.75. A
				// rate of 0 makes it positive infinity, which takes the first branch.
				double size = Utils.players.size();
				double kickrate = Utils.getKickRate();
				double prog = size / kickrate;
				if(prog > 1.0) {
					Utils.bar.setProgress(1.0);
					Utils.accused.kickPlayer(Utils.kickedMessage(Utils.accused.getName()));
				}else if(prog < 1.0) {
					Utils.bar.setProgress(prog);
				}else {
					Utils.bar.setProgress(1.0);
				}
				// Reaching the rate ends the vote. The countdown bar goes, the kicked title shows,
				// and Delay seconds later a task on the main thread clears all vote state.
				if(Utils.players.size() >= Utils.getKickRate()) {
					Utils.accused.kickPlayer(Utils.kickedMessage(Utils.accused.getName()));
					Utils.CreateSound(Sound.ENTITY_BLAZE_DEATH);
					Utils.bar2.removeAll();
					Utils.bar2 = null;
					Utils.bar.setTitle(Utils.kicked(Utils.accused.getName()));
					Utils.bar.setVisible(false);
					Utils.bar.setVisible(true);
	                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	    				public void run() {
	    					Utils.bar.removeAll();
	    					Utils.players.clear();
	    					Utils.accused = null;
	    					Utils.bar = null;
	    					Utils.players2.clear();
	    				}
	                }, Utils.getDelay() * 20);
				}
				return false;
			}
			Player target = Bukkit.getPlayer(args[1]);
			if(target == null) {
				Utils.sendPlayer(player, Utils.InvalidPlayer().replace("%player%", args[1]).replace("%prefix%", Utils.Prefix), false);
				return true;
			}
			// The starter counts as the first vote, but the progress bar still starts at 0.0 until
			// the next vote recomputes it.
			Utils.players.add(player);
			Utils.accused = target;
			// bar shows vote progress, and bar2 is a countdown from 1.0 that BossBar's task
			// lowers. Both start with only the target, and the task adds the other online players.
			org.bukkit.boss.BossBar bar = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', Utils.getMessage(args[1])), BarColor.YELLOW, BarStyle.SOLID);
			bar.setProgress(0.0);
			bar.setColor(BarColor.GREEN);
			bar.addPlayer(target);
			
			org.bukkit.boss.BossBar bar2 = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', ""), BarColor.GREEN, BarStyle.SOLID);
			bar2.setProgress(1.0);
			bar2.setColor(BarColor.GREEN);
			bar2.addPlayer(target);

			player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3, 3);
			Utils.bar = bar;
			Utils.bar2 = bar2;
			Utils.barMode = true;
			Utils.players2.add(player);
			return false;
		}
		Help(sender);
		return false;
	}
	/**
	 * Casts to Player, so callers must have checked the sender first.
	 */
	private void Help(CommandSender sender) {
		Player p = (Player) sender;
		Utils.sendPlayer(p, "0o0o0o0o0o0 - Help - 0o0o0o0o0o0o", true);
		Utils.sendPlayer(p, "&c1: &6/vk vote <player> &b(&7Vote kick Someone&b)", true);
	}
}
