/*
 * Checks a plug-in with a flat config through the same Server. One test shows that a preset
 * top-level prefix survives enable and colours console output while the CC defaults are added. The
 * other shows that cc clears every player's chat only for senders with chatcleaner.global, and
 * that an extra argument makes the executor return false, so the sender gets the usage.
 */
package me.evtanix.chatcleanerplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.Server;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class mainTest
{
  static final File CONFIG = new File("plugins/ChatCleanerPLUS/config.yml");
  
  @Test
  void enableKeepsTheSetPrefixAndWritesDefaults() throws Exception
  {
    // Files.writeString needs the folder, which may not exist before any server has run.
    CONFIG.getParentFile().mkdirs();
    Files.writeString(CONFIG.toPath(), "prefix: '&cOld '\n");
    Server server = new Server(getClass().getClassLoader());
    server.console("cc");
    // The &c in the saved prefix becomes §c, and the console gets only the private message.
    assertEquals(List.of("§cOld §9You have adjusted the global chat"), server.senders.get("CONSOLE").received);
    assertEquals(Map.of("prefix", "&cOld ", "CC", Map.of("globalmessage", "&9The global chat was adjusted",
        "privatemessage", "&9You have adjusted the global chat")), new Yaml().load(Files.readString(CONFIG.toPath())));
  }
  
  @Test
  void ccClearsEveryChatOrShowsTheUsage() throws Exception
  {
    CONFIG.delete();
    Server server = new Server(getClass().getClassLoader());
    server.console("join Admin chatcleaner.global");
    server.console("join Guest");
    server.console("as Guest cc");
    server.console("as Admin cc");
    String prefix = "§a[§6ChatCleaner§4+§a] ";
    List<String> admin = new ArrayList<>(Collections.nCopies(201, ""));
    admin.addAll(List.of(prefix + "§9The global chat was adjusted", prefix + "§9You have adjusted the global chat"));
    assertEquals(admin, server.senders.get("Admin").received);
    List<String> guest = server.senders.get("Guest").received;
    // Guest's refusal comes first and has no prefix.
    assertEquals("§9You are not allowed to clean up the global chat.", guest.get(0));
    // Index 202: the refusal is at 0, the 201 blanks of Admin's clear are at 1 to 201, and then
    // the notice.
    assertEquals(prefix + "§9The global chat was adjusted", guest.get(202));
    server.console("as Admin cc now");
    // "cc now" makes onCommand return false, so the plugin.yml usage with the label filled in
    // follows Admin's 203 entries.
    assertEquals("/cc", server.senders.get("Admin").received.get(203));
  }
}
