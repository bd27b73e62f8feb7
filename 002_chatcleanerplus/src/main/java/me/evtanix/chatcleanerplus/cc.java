/*
 * Handles the cc command from the plugin's shared cfg, reading the prefix and both messages on
 * every call. With no arguments and the chatcleaner.global permission, it sends blank lines to
 * every online player and then the global message. The sender then gets the private message.
 */
package me.evtanix.chatcleanerplus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cc
  implements CommandExecutor
{
  private main plugin;
  
  public cc(main instance)
  {
    this.plugin = instance;
  }
  
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    String prefix = this.plugin.cfg.getString("prefix");
    String globalm = this.plugin.cfg.getString("CC.globalmessage");
    String privatem = this.plugin.cfg.getString("CC.privatemessage");
    // Any argument skips all work and returns false, which Bukkit treats as a usage error for the
    // command.
    if (args.length == 0)
    {
      if (sender.hasPermission("chatcleaner.global"))
      {
        for (Player player : Bukkit.getOnlinePlayers())
        {
          // push the previous chat out of view with empty lines
          for (int line = 0; line <= 200; line++) {
            // Sends 201 empty lines per player, because the bound is inclusive (0 through 200).
            player.sendMessage("");
          }
          // The & color codes in the prefix and in the message are translated separately, then
          // joined.
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', globalm));
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', privatem));
        return true;
      }
      // A denied sender still gets true, so Bukkit shows no usage text after this refusal.
      sender.sendMessage("§9You are not allowed to clean up the global chat.");
      return true;
    }
    return false;
  }
}
