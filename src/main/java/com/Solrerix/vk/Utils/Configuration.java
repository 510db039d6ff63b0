/*
 * Loads config.yml from the plugin's data folder and reports the outcome to the console. It first
 * copies the bundled default when the file is missing or its Version key differs from Version.
 */
package com.Solrerix.vk.Utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {
/**
 * A missing Version key reads as 0, so such a file is also replaced.
 */
private static final int Version = 1;
private static FileConfiguration configuration;
public static File modules;
	public Configuration(Plugin plugin) {
		File config = new File(plugin.getDataFolder(), "config.yml");
		if(!config.exists()) {
			plugin.saveResource("config.yml", false);
			configuration = YamlConfiguration.loadConfiguration(config);
			Utils.sendConsoleMessage(new String[] {"&bThe Configuration file has not been created! creating..."}, true);
		}else {
			configuration = YamlConfiguration.loadConfiguration(config);
			if(configuration.getInt("Version") != Version) {
				config.delete();
				Utils.sendConsoleMessage(Utils.Prefix + " The Configuration file is out of date, replacing.");
				plugin.saveResource("config.yml", false);
				configuration = YamlConfiguration.loadConfiguration(config);
			}else {
				Utils.sendConsoleMessage(new String[] {"&bThe Configuration file has been loaded"}, true);
			}
		}
	}
	
	/**
	 * Reads the plugin's own config, so the rl command's reloadConfig shows up here.
	 */
	public static FileConfiguration getConfig() {
		return Plugin.getPlugin(Plugin.class).getConfig();
	}
	

}
