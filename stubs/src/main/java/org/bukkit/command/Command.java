// Stand-in for the Bukkit API, not the real one: only the members the plug-ins call.
package org.bukkit.command;

public abstract class Command {
}
