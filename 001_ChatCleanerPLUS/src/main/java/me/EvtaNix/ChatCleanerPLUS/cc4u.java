/*
 * Clears chat for the sending player only: it sends 201 empty lines, then the configured CC4U
 * message. Checks run in a fixed order: non-player senders are rejected first, then any argument,
 * then a missing chatcleaner.private permission.
 */
package me.EvtaNix.ChatCleanerPLUS;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cc4u implements CommandExecutor {
	private main plugin;
	public cc4u(main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		// The prefix is fixed here, so editing Messages.prefix in the config does not change this
		// command's output.
		String prefix = "§a[§6ChatCleaner§4+§a] ";
		String no_perms = plugin.Config.getString("Messages.no_permission");
		String msg = plugin.Config.getString("Messages.CC4U.message");
		if(cs instanceof Player) {
			if(args.length == 0) {
				if(cs.hasPermission("chatcleaner.private")) {
					for(int i = 0; i <= 200; i++) {
						cs.sendMessage("");
					}
					cs.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', msg));
					return true;
				}else{
					cs.sendMessage(ChatColor.translateAlternateColorCodes('&', no_perms));
					return true;
				}
			}else{
				cs.sendMessage(prefix + "§cToo many arguments!");
				return true;
			}
		}else{
			cs.sendMessage("§cYou must be a Player to use this Command!");
			return true;
		}
	}
}
