/*
 * Drives the plug-in end to end through Server. Each test builds a server from the test class
 * loader, which reads plugin.yml, enables the plug-in and lets it save its config.yml. The test
 * then feeds console lines that join players with the listed permissions and run commands as them.
 * Assertions read each sender's received list, which records every message in order, so exact list
 * equality also shows that nothing extra was sent. The config file on disk outlives a test, so
 * start deletes it before every test.
 */
package me.EvtaNix.ChatCleanerPLUS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class mainTest {
	/**
	 * The data folder is plugins plus the name from plugin.yml, and saveConfig writes this file
	 * there.
	 */
	static final File CONFIG = new File("plugins/ChatCleanerPLUS/config.yml");
	static final String PREFIX = "§a[§6ChatCleaner§4+§a] ";
	static final String NO_PERMS = "§cYou do not have permission to do this!";
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Deleting before construction makes enable start from the bundled defaults rather than
		// from what an earlier test saved or edited.
		CONFIG.delete();
		server = new Server(getClass().getClassLoader());
	}

	List<String> got(String name) {
		return server.senders.get(name).received;
	}

	String last(String name) {
		return got(name).get(got(name).size() - 1);
	}

	/**
	 * Expected log of one chat clear is 201 empty lines followed by the given messages, so
	 * cleared("a") has 202 entries.
	 */
	static List<String> cleared(String... then) {
		List<String> lines = new ArrayList<>(Collections.nCopies(201, ""));
		lines.addAll(List.of(then));
		return lines;
	}

	@Test
	void enableWritesDefaultsAndKeepsSetMessages() throws Exception {
		// This is written before a second server is built, so onEnable finds a set prefix and must
		// keep it while adding every missing default.
		Files.writeString(CONFIG.toPath(), "Messages:\n  prefix: '&2Kept '\n");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// sendMessage and the plug-in's banners print to standard out. Autoflush with UTF-8 lets
		// the § characters decode below, and finally restores the real stream even if enable
		// throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			server = new Server(getClass().getClassLoader());
			// stop calls onDisable, so the disable banner is captured too.
			server.console("stop");
		} finally {
			System.setOut(console);
		}
		String banners = out.toString("UTF-8");
		assertTrue(banners.contains("| enable 'ChatCleaner+'  |") && banners.contains("| disable 'ChatCleaner+' |"));
		assertTrue(banners.contains("| Pluginversion: 1.2.0   |"));
		// The expected file is the bundled config.yml with only the prefix changed, because saving
		// merges defaults with putIfAbsent and a set value survives.
		Map<String, Map<String, Object>> expected = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		expected.get("Messages").put("prefix", "&2Kept ");
		assertEquals(expected, new Yaml().load(Files.readString(CONFIG.toPath())));
	}

	@Test
	void ccClearsEveryChat() {
		// A joined player holds only the listed permissions, while the console holds all of them.
		server.console("join Admin chatcleaner.global chatcleaner.admin.sendby");
		server.console("join Guest");
		server.console("cc");
		// Only Admin, who holds the sendby permission, gets the second line naming who cleared.
		assertEquals(cleared(PREFIX + "§9The global chat was adjusted", PREFIX + "§9The chat was adjusted by §eCONSOLE"), got("Admin"));
		assertEquals(cleared(PREFIX + "§9The global chat was adjusted"), got("Guest"));
		assertEquals(List.of(PREFIX + "§9You have adjusted the global chat"), got("CONSOLE"));
		server.console("as Guest cc");
		assertEquals(NO_PERMS, last("Guest"));
		// 201 blanks plus two messages means Guest's refused cc reached no one else.
		assertEquals(203, got("Admin").size());
	}

	@Test
	void helpShowsOnlyPermittedLines() {
		server.console("join Admin chatcleaner.help chatcleaner.admin.reload chatcleaner.global chatcleaner.private");
		server.console("join Helper chatcleaner.help");
		server.console("join Guest");
		for (String name : List.of("Admin", "Helper", "Guest")) {
			server.console("as " + name + " cc help");
		}
		assertTrue(got("Helper").contains("§e/cc info §c-> §7Shows information about the Plugin"));
		// Removing Helper's lines leaves, in order, the lines that only Admin's extra permissions
		// unlock.
		List<String> extra = new ArrayList<>(got("Admin"));
		extra.removeAll(got("Helper"));
		assertEquals(List.of("§e/cc reload §c-> §7Reload the Configuration", "§e/cc §c-> §7Adjusted the global Chat",
				"§e/cc4u §c-> §7Adjusted the private Chat"), extra);
		assertEquals(List.of(NO_PERMS), got("Guest"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		server.console("join Guest");
		// The edit on disk must not count until a reload, so the cc below still shows the old
		// text.
		Files.writeString(CONFIG.toPath(), Files.readString(CONFIG.toPath()).replace("The global chat was adjusted", "Edited"));
		server.console("as Guest cc reload");
		assertEquals(List.of(NO_PERMS), got("Guest"));
		server.console("cc");
		assertEquals(PREFIX + "§9The global chat was adjusted", last("Guest"));
		server.console("join Admin chatcleaner.admin.reload");
		server.console("as Admin cc reload");
		// Admin joined after the earlier cc, so the list holds only the two reload messages.
		assertEquals(List.of(PREFIX + "§cReloading Configuration...", PREFIX + "§cReload Complete!"), got("Admin"));
		server.console("cc");
		assertEquals(PREFIX + "§9Edited", last("Guest"));
	}

	@Test
	void infoShowsTheVersionToAnySender() {
		server.console("join Guest");
		server.console("as Guest cc info");
		assertTrue(got("Guest").containsAll(List.of("§eName§c: §7ChatCleaner+", "§eAuthor§c: §7ExampleDev1", "§eVersion§c: §71.2.0")));
	}

	@Test
	void otherWordsAreRefused() {
		server.console("cc foo");
		server.console("cc reload now");
		// Each line gets one answer: the unknown word first, then the refusal of the extra
		// argument.
		assertEquals(List.of(PREFIX + "§cUnknown command.", PREFIX + "§cToo many arguments!"), got("CONSOLE"));
	}

	@Test
	void cc4uClearsOnlyTheSendersChat() {
		server.console("join Me chatcleaner.private");
		server.console("join Other");
		server.console("as Me cc4u");
		assertEquals(cleared(PREFIX + "§9Your chat was adjusted"), got("Me"));
		server.console("as Me cc4u now");
		assertEquals(PREFIX + "§cToo many arguments!", last("Me"));
		server.console("as Other cc4u");
		assertEquals(List.of(NO_PERMS), got("Other"));
		server.console("cc4u");
		// The console is not a Player, so it gets this refusal without the prefix.
		assertEquals(List.of("§cYou must be a Player to use this Command!"), got("CONSOLE"));
	}
}
