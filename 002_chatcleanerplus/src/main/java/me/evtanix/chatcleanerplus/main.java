/*
 * Plugin entry class. It loads the YAML config when the instance is constructed, before onEnable
 * runs. onEnable registers cc as the executor for the cc command, adds default values for the
 * prefix and messages, and writes the merged config to disk. cc reads those values through the
 * plugin reference it receives. onDisable only prints a banner.
 */
package me.evtanix.chatcleanerplus;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main
  extends JavaPlugin
{
  /**
   * This relative path resolves against the server's working directory, not the plugin's data
   * folder.
   */
  File config = new File("plugins/ChatCleanerPLUS" + File.separator + "config.yml");
  /**
   * Loaded by the field initializer at construction. A missing file yields an empty configuration,
   * which the defaults added in onEnable fill in.
   */
  FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.config);
  
  public void onDisable()
  {
    System.out.println("--------------------------");
    System.out.println("| disable 'ChatCleaner+' |");
    System.out.println("| ---------------------- |");
    System.out.println("| author: ExampleAuthor  |");
    System.out.println("| Craftbukkit: 2857      |");
    System.out.println("| Pluginversion: 1.1     |");
    System.out.println("--------------------------");
  }
  
  public void onEnable()
  {
    System.out.println("--------------------------");
    System.out.println("| enable 'ChatCleaner+'  |");
    System.out.println("| ---------------------- |");
    System.out.println("| author: ExampleAuthor  |");
    System.out.println("| Craftbukkit: 2857      |");
    System.out.println("| Pluginversion: 1.1     |");
    System.out.println("--------------------------");
    getCommand("cc").setExecutor(new cc(this));
    this.cfg.addDefault("prefix", "&a[&6ChatCleaner&4+&a] ");
    this.cfg.addDefault("CC.globalmessage", "&9The global chat was adjusted");
    this.cfg.addDefault("CC.privatemessage", "&9You have adjusted the global chat");
    // With copyDefaults on, save writes default keys missing from the file and keeps values
    // already set.
    this.cfg.options().copyDefaults(true);
    try
    {
	this.cfg.save(this.config);
    }
    catch (IOException e)
    {
      // A failed save is only logged. onEnable still finishes and cfg keeps its defaults in
      // memory.
      e.printStackTrace();
      System.out.println("[ChatClaner+] There is an error occurred when saving the config.yml!");
    }
  }
}
