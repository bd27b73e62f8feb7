/*
 * Plugin entry class. onEnable prints a banner, registers the cc and cc4u executors with itself as
 * their shared state, loads the config with defaults copied in, saves it, and records the config
 * file path that the cc reload branch parses. The executors read the package-private Config and
 * configfile fields directly.
 */
package me.EvtaNix.ChatCleanerPLUS;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	File configfile;	
	FileConfiguration Config;
	/**
	 * Printed as-is in both the enable and disable banners.
	 */
	String bversion = "2941";
	public void onDisable() {
		System.out.println("--------------------------");
		System.out.println("| disable '" + "ChatCleaner+" + "' |");
		System.out.println("| ---------------------- |");
		System.out.println("| author: ExampleDev1    |");
		System.out.println("| Craftbukkit: " + bversion + "      |");
		System.out.println("| Pluginversion: " + this.getDescription().getVersion() + "   |");
		System.out.println("--------------------------");
	}
	public void onEnable() {
		System.out.println("--------------------------");
		System.out.println("| enable '" + "ChatCleaner+" + "'  |");
		System.out.println("| ---------------------- |");
		System.out.println("| author: ExampleDev1    |");
		System.out.println("| Craftbukkit: " + bversion + "      |");
		System.out.println("| Pluginversion: " + this.getDescription().getVersion() + "   |");
		System.out.println("--------------------------");
		// Config is assigned only after registration, which works because the executor
		// constructors just store the plugin and read Config only when a command runs.
		getCommand("cc").setExecutor(new cc(this));
		getCommand("cc4u").setExecutor(new cc4u(this));
		Config = getConfig();
		// Copies default values from the bundled config into missing keys, and saveConfig writes
		// the merged result to disk.
		Config.options().copyDefaults(true);
		saveConfig();
		configfile = new File(getDataFolder(), "config.yml");
	}
}
