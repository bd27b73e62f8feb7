// Stand-in for the Bukkit API, not the real one: only the members the plug-ins call.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name, List<String> permissions) {
		super(name, permissions);
	}
}
