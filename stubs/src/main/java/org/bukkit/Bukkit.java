// Stand-in for the Bukkit API, not the real one: only the members the plug-ins call.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.Server;

public class Bukkit {
	public static Player[] getOnlinePlayers() {
		return Server.current.senders.values().stream().filter(Player.class::isInstance).toArray(Player[]::new);
	}
}
