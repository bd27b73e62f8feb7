// Stand-in for the Bukkit API, not the real one: only the members the plug-ins call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class CommandSender {
	private final String name;
	/** null holds every permission, as the console does. */
	private final List<String> permissions;
	public final List<String> received = new ArrayList<>();

	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
	}
}
