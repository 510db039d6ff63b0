/*
 * Static state and helpers shared across the plugin. The vote state (accused, the two voter lists
 * and the two bars) is read and written by the vk command, BossBar's repeating task and the join
 * listener, all on the main thread. Message and number getters read the config on each call and
 * fill %prefix%. The rest are small helpers for chat, console, items, enchantments, blocks and
 * Roman numerals.
 */
package com.Solrerix.vk.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {
	/**
	 * Computed once when Utils is first loaded, so a later rl reload does not change it.
	 */
	public static String Prefix = ChatColor.translateAlternateColorCodes('&', Configuration.getConfig().getString("Messages.Prefix"));
	
	public static boolean Status_EnchantGUI = false;
	public static Player user_EnchantGUI = null;
	/**
	 * The player under vote, or null when no vote runs.
	 */
	public static Player accused;
	/**
	 * players counts votes for progress; players2 blocks repeat votes. The delayed reset clears
	 * both.
	 */
	public static ArrayList<Player> players = new ArrayList<Player>();
	public static ArrayList<Player> players2 = new ArrayList<Player>();
	/**
	 * bar shows vote progress; bar2 is the countdown, set to null when it runs out or the player
	 * is kicked.
	 */
	public static org.bukkit.boss.BossBar bar; 
	public static org.bukkit.boss.BossBar bar2; 
	public static boolean barMode = false; 
	public static HashMap<Player, Boolean> hunger = new HashMap<>();
	public static HashMap<Player, Boolean> aqua = new HashMap<>();
	
	/**
	 * True only for a non-empty string of Character.isDigit characters, so "" and "-5" give false.
	 */
	public static boolean isInteger(String value) {
		int size = value.length();
		for(int i = 0; i < size; i++) {
			if(!Character.isDigit(value.charAt(i))) {
				return false;
			}
			
		}
		if(size > 0)
			return true;
		return false;
	}
	public static String getMessage(String player) {
		return ChatColor.translateAlternateColorCodes('&', Configuration.getConfig().getString("Messages.VK_Message")).replace("%Player%", player).replace("%prefix%", Prefix);
	}
	/**
	 * Translates & codes before filling placeholders, so & codes in the player name stay as typed.
	 */
	public static String kicked(String player) {
		return ChatColor.translateAlternateColorCodes('&', Configuration.getConfig().getString("Messages.VK_Message_Kicked")).replace("%Player%", player).replace("%prefix%", Prefix);
		
	}
	/**
	 * Fills placeholders before translating & codes, so & codes in the player name also become
	 * colours.
	 */
	public static String unkicked(String player) {
		return ChatColor.translateAlternateColorCodes('&', Configuration.getConfig().getString("Messages.VK_Message_Failed").replace("%Player%", player).replace("%prefix%", Prefix));
		
	}
	public static String kickedMessage(String player) {
		return ChatColor.translateAlternateColorCodes('&', Configuration.getConfig().getString("Messages.VK_Kick_Message").replace("%Player%", player).replace("%prefix%", Prefix));
		
	}
	/**
	 * Votes needed to kick; a missing key reads as 0.
	 */
	public static int getKickRate() {
		return Configuration.getConfig().getInt("Messages.Max_kick_Rate");
	}
	public static int getunKickRate() {
		return Configuration.getConfig().getInt("Messages.Max_unkick_Rate");

	}
	public static int getDelay() {
		return Configuration.getConfig().getInt("Messages.Delay");
	}
	/**
	 * Amount taken off bar2 on each run of BossBar's task, e.g. 0.01 empties a full bar in about
	 * 100 runs.
	 */
	public static double getTimer() {
		return Configuration.getConfig().getDouble("Messages.Timer");
	}
	/**
	 * These return raw text with & codes; sendPlayer translates them.
	 */
	public static String getReload() {
		return Configuration.getConfig().getString("Messages.VK_Reloaded").replace("%prefix%", Prefix);
	}
	public static String getVotedAlready() {
		return Configuration.getConfig().getString("Messages.VK_Voted_Already").replace("%prefix%", Prefix);
	}
	public static String getVotError() {
		return Configuration.getConfig().getString("Messages.VK_Vote_OutOfBound").replace("%prefix%", Prefix);
	}
	public static String getVotedOnline() {
		return Configuration.getConfig().getString("Messages.VK_VoteKickCurrentlyOnline").replace("%prefix%", Prefix);
	}
	public static String InvalidPlayer() {
		return Configuration.getConfig().getString("Messages.VK_Invalid_Player").replace("%prefix%", Prefix);
	}
	/**
	 * With prefix true, Prefix and a space go before the message.
	 */
	public static void sendPlayer(Player player, String msg, boolean prefix) {
		if(prefix)
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix + " " + msg));
		else
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	/**
	 * Fills the box from loc1 to loc2 inclusive, in steps of 1 from loc1's exact coordinates;
	 * center only supplies the world. Any axis where loc1 exceeds loc2 fills nothing.
	 */
	public static void FillBlocks(Location center, Location loc1, Location loc2, Material mat) {
		World world = center.getWorld();
		for (double x = loc1.getX(); x <= loc2.getX(); x++) {
		    for (double y = loc1.getY(); y <= loc2.getY(); y++) {
		        for (double z = loc1.getZ(); z <= loc2.getZ(); z++) {
		            world.getBlockAt(new Location(world, x, y, z)).setType(mat);
		        }
		    }
		}
	}
	public static boolean getRepairMode() {
		return Configuration.getConfig().getBoolean("Repair.Enabled");
	}
	public static int getRepairLevels() {
		return Configuration.getConfig().getInt("Repair.XP_Levels");
	}
	/**
	 * The first three overloads print to standard output; the array-with-prefix overload sends to
	 * the server console sender.
	 */
	public static void sendConsoleMessage(String msg) {
		System.out.println(Trance(msg));
	}
	public static void sendConsoleMessage(String[] msg) {
		for(int i = 0; i < msg.length; i++) {
		System.out.println(Trance(msg[i]));
		}
	}
	/**
	 * Prepends &b so the message text is aqua after the prefix.
	 */
	public static void sendConsoleMessage(String msg, boolean prefix) {
		if(prefix) {
		System.out.println(Prefix + " " + Trance("&b" + msg));
		}else {
			System.out.println(Trance(msg));
		}
	}
	public static void sendConsoleMessage(String[] msg , boolean prefix) {
		for(int i = 0; i < msg.length; i++) {
			if(!prefix)
				Bukkit.getServer().getConsoleSender().sendMessage(Trance(msg[i]));
			else
				Bukkit.getServer().getConsoleSender().sendMessage(Prefix + " " + Trance(msg[i]));
		}
	}
	/**
	 * Drops the first and last characters, e.g. "[abc]" gives "abc"; strings shorter than 2 throw
	 * StringIndexOutOfBoundsException.
	 */
	public static String traceString(String text) {
		return text.substring(1, text.length() - 1);
	}
	/**
	 * Drops the first character and the last length characters, e.g. ("[abc]", 2) gives "ab".
	 */
	public static String traceString(String text, int length) {
		return text.substring(1, text.length() - length);
	}
	public static void giveItem(Player player, ItemStack stack) {
		player.getInventory().addItem(stack);
	}
	/**
	 * Overwrites whatever is in the slot.
	 */
	public static void giveItem(Player player, ItemStack stack, int Slot) {
		player.getInventory().setItem(Slot, stack);
	}
	public static ItemStack ConvertMat(Material material) {
		return new ItemStack(material, 1);
	}
	public static String Trance(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	@SuppressWarnings("deprecation")
	public static Enchantment getCustomEnchant(int ID) {
		return Enchantment.getById(ID);
	}
	@SuppressWarnings("deprecation")
	public static int getItemID(Material mat) {
		return mat.getId();
	}
	/**
	 * With Caps true, e.g. DIAMOND_SWORD gives "diamond sword"; false returns the enum name
	 * unchanged.
	 */
	public static String getItemName(Material mat, boolean Caps) {
		if(Caps) {
		return mat.name().toLowerCase().replace('_', ' ');
		}else {
			return mat.name();
		}
	}
	public static int Enchants() {

		return 1;
	} 
	/**
	 * addUnsafeEnchantment skips the level and item-type checks, so any level is applied.
	 */
	public static void EnchantItem(Player player, Enchantment Enchant, int Level) {
		player.getInventory().getItemInMainHand().addUnsafeEnchantment(Enchant, Level);
	}

	public static void EnchantItem(Player player, int Slot, Enchantment Enchant, int Level) {
		player.getInventory().getItem(Slot).addUnsafeEnchantment(Enchant, Level);
	} 

	/**
	 * Each online player hears it at their own location.
	 */
	public static void CreateSound(Sound sound) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.playSound(p.getLocation(), sound, 3, 3);
		}
	}
	/**
	 * Greedy: repeatedly takes the largest value that fits, e.g. 1994 gives M, CM, XC, IV =
	 * MCMXCIV. Inputs outside 1 to 3999 come back as plain decimal.
	 */
	public static String IntegerToRomanNumeral(int input) {
		if (input < 1 || input > 3999)
			return Integer.toString(input);

		String s = "";

		while (input >= 1000) {
			s += "M";
			input -= 1000;
		}
		while (input >= 900) {
			s += "CM";
			input -= 900;
		}
		while (input >= 500) {
			s += "D";
			input -= 500;
		}
		while (input >= 400) {
			s += "CD";
			input -= 400;
		}
		while (input >= 100) {
			s += "C";
			input -= 100;
		}
		while (input >= 90) {
			s += "XC";
			input -= 90;
		}
		while (input >= 50) {
			s += "L";
			input -= 50;
		}
		while (input >= 40) {
			s += "XL";
			input -= 40;
		}
		while (input >= 10) {
			s += "X";
			input -= 10;
		}
		while (input >= 9) {
			s += "IX";
			input -= 9;
		}
		while (input >= 5) {
			s += "V";
			input -= 5;
		}
		while (input >= 4) {
			s += "IV";
			input -= 4;
		}
		while (input >= 1) {
			s += "I";
			input -= 1;
		}
		return s;
	}

}
