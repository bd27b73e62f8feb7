/*
 * Handles the /cc command: with no arguments it clears chat for every online player and posts
 * configured notices, and with one argument it serves the help, reload or info pages. Message
 * templates are read from the plugin's shared Config on every call, so a reload done here affects
 * the next run of both this command and cc4u. Each branch checks a permission first, and every
 * path returns true, so Bukkit never prints the command's usage text.
 */
package me.EvtaNix.ChatCleanerPLUS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class cc implements CommandExecutor {
	private main plugin;
	public cc(main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		String prefix = plugin.Config.getString("Messages.prefix"); prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		// The player name is substituted before colour codes are translated; for example
		// "&7Cleared by %player" sent by Steve becomes "&7Cleared by Steve" and is coloured when
		// it is sent.
		String sendby = plugin.Config.getString("Messages.CC.sendbymessage"); sendby = sendby.replace("%player", cs.getName());
		String no_perms = plugin.Config.getString("Messages.no_permission");
		String globalm = plugin.Config.getString("Messages.CC.globalmessage");
		String privatem = plugin.Config.getString("Messages.CC.privatemessage");
		if(args.length == 0) {
			if(cs.hasPermission("chatcleaner.global")) {
				for(Player p : Bukkit.getOnlinePlayers()) {
					// The loop runs from 0 to 200 inclusive, so it sends 201 empty lines to each
					// player, pushing earlier messages out of view.
					for(int i = 0; i <= 200; i++) {
						p.sendMessage("");
					}
					p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', globalm));
					// Only recipients with chatcleaner.admin.sendby see who cleared the chat;
					// other players get just the global notice.
					if(p.hasPermission("chatcleaner.admin.sendby")) {
						p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', sendby));
					}
				}
				// The sender's confirmation is sent once, after all players are processed; a
				// sender who is also online has already received the global notice.
				cs.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', privatem));
				return true;
			}else{
				cs.sendMessage(ChatColor.translateAlternateColorCodes('&', no_perms));
				return true;
			}
		}else if(args.length == 1) {
			if(args[0].equalsIgnoreCase("help")) {
				if(cs.hasPermission("chatcleaner.help")) {
					cs.sendMessage("");
					cs.sendMessage("§9-#-#-#- §c§lChatCleaner+ - Help §9-#-#-#-");
					cs.sendMessage("");
					if(cs.hasPermission("chatcleaner.help")) {
						cs.sendMessage("§e/cc help §c-> §7Shows the help page");
					}
					cs.sendMessage("§e/cc info §c-> §7Shows information about the Plugin");
					if(cs.hasPermission("chatcleaner.admin.reload")) {
						cs.sendMessage("§e/cc reload §c-> §7Reload the Configuration");
					}
					if(cs.hasPermission("chatcleaner.global")) {
						cs.sendMessage("§e/cc §c-> §7Adjusted the global Chat");
					}
					if(cs.hasPermission("chatcleaner.private")) {
						cs.sendMessage("§e/cc4u §c-> §7Adjusted the private Chat");
					}
					cs.sendMessage("");
					cs.sendMessage("§9-#-#-#- §c§lChatCleaner+ - Help §9-#-#-#-");
					cs.sendMessage("");
					return true;
				}else{
					cs.sendMessage(ChatColor.translateAlternateColorCodes('&', no_perms));
					return true;
				}
			}else if(args[0].equalsIgnoreCase("reload")) {
				if(cs.hasPermission("chatcleaner.admin.reload")) {
					cs.sendMessage(prefix + "§cReloading Configuration...");
					// Replaces the shared Config object with a fresh parse of configfile, which
					// main sets at the end of onEnable. Both executors look up plugin.Config on
					// each call, so they pick up the new values without being re-created.
					plugin.Config = YamlConfiguration.loadConfiguration(plugin.configfile);
					cs.sendMessage(prefix + "§cReload Complete!");
					return true;
				}else{
					cs.sendMessage(ChatColor.translateAlternateColorCodes('&', no_perms));
					return true;
				}
			}else if(args[0].equalsIgnoreCase("info")) {
				cs.sendMessage("§9-#-#-#- §c§lChatCleaner+ - Information §9-#-#-#-");
				cs.sendMessage("");
				cs.sendMessage("§eName§c: §7ChatCleaner+");
				cs.sendMessage("§eAuthor§c: §7ExampleDev1");
				cs.sendMessage("§eVersion§c: §7" + plugin.getDescription().getVersion());
				cs.sendMessage("");
				cs.sendMessage("§9-#-#-#- §c§lChatCleaner+ - Information §9-#-#-#-");
				return true;
			}else{
				cs.sendMessage(prefix + "§cUnknown command.");
				return true;
			}
		}else{
			// Reached with two or more arguments.
			cs.sendMessage(prefix + "§cToo many arguments!");
			return true;
		}
	}
}
