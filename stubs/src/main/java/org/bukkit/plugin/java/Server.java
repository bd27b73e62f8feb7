// Stand-in for the Bukkit game server, not the real one: it loads one plug-in, enables it, runs
// console lines against it and disables it. See README.md for the console lines.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static Server current;
	/** The console and every player online, by name. */
	public final Map<String, CommandSender> senders = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(ClassLoader loader) throws ReflectiveOperationException {
		current = this;
		senders.put("CONSOLE", new CommandSender("CONSOLE", null));
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) ->
				commands.put(name, new PluginCommand(command.get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(String.valueOf(yml.get("version")));
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		plugin.commands = commands;
		plugin.onEnable();
	}

	/** "join NAME [PERMISSION...]", "as NAME COMMAND [ARGS...]", "stop", or a command as the console. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			plugin.onDisable();
		} else if (words[0].equals("join")) {
			senders.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
		} else if (words[0].equals("as")) {
			run(senders.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
		} else {
			run(senders.get("CONSOLE"), words);
		}
	}

	private void run(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** java -jar stubs.jar PLUGIN.jar, then console lines on standard input until stop or its end. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.console(line);
		}
		server.console("stop");
	}
}
