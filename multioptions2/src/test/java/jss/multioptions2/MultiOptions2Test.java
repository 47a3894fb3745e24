/*
 * Tests MultiOptions2 on its own, with its own helpers that start the plugin before each test and
 * change its config in memory. It checks the enable and disable lines, saving the config when the
 * plugin stops, /lobby, /clearchat, /multioptions with tab completion, join and quit messages,
 * void teleport and the repeating chat clear. Settings are set as strings such as "true", "false"
 * and "none", as the plugin compares them.
 */
package jss.multioptions2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.Console;

/**
 * Runs MultiOptions2 as the stand-in server loads it, through console lines.
 */
class MultiOptions2Test {

	@TempDir
	File dir;
	Console c;
	List<String> enable;

	@BeforeEach
	void start() {
		c = new Console(dir);
		enable = c.start(getClass().getClassLoader());
	}

	void set(String path, Object value) {
		c.plugin().getConfig().set(path, value);
	}

	static void has(List<String> out, String line) {
		assertTrue(out.contains(line), () -> "missing [" + line + "] in " + out);
	}

	static void hasNo(List<String> out, String part) {
		assertFalse(out.stream().anyMatch(l -> l.contains(part)), () -> "unexpected [" + part + "] in " + out);
	}

	@Test
	void enableReportsVaultWritesConfigAndDisables() {
		has(enable, "console <- [MultiOptions2]  Version: 2.0");
		// Without Vault on the server, the enable output says so.
		has(enable, "console <- [MultiOptions2] Vault no encontrado");
		has(enable, "console <- [MultiOptions2] Error while checking update.");
		assertTrue(new File(dir, "plugins/MultiOptions2/config.yml").exists());
		has(c.stop(), "console <- [MultiOptions2]  El plugin se a Desactivado");
	}

	@Test
	void disableKeepsAnEditedConfig() throws Exception {
		set("Settings.Join", "none");
		// The edit is never saved by the test, so finding it in config.yml shows that stopping the
		// plugin writes the config.
		c.stop();
		String saved = new String(Files.readAllBytes(new File(dir, "plugins/MultiOptions2/config.yml").toPath()));
		assertTrue(saved.contains("Join: none"), saved);
	}

	@Test
	void lobbyTeleportsOnceSet() {
		has(c.run("join Alex", "Alex /lobby"), "Alex <- [MultiOptions2] (!) Lobby No Encomtrado verifica que este establesido ");
		set("Lobby.World", "world");
		set("Lobby.X", 1.5);
		set("Lobby.Y", 70);
		set("Lobby.Z", -3);
		set("Lobby.Yaw", 90);
		set("Lobby.Pitch", 10);
		// The fractional X of 1.5 and the pitch of 10 come through to the teleport unchanged.
		has(c.run("Alex /lobby"), "Alex teleported to world 1.5 70.0 -3.0 90.0 10.0");
		List<String> out = c.run("console /lobby");
		has(out, "console <- [MultiOptions2] Can not execute commands in the console(!)");
		has(out, "console <- /lobby");
	}

	@Test
	void clearChatNeedsItsPermission() {
		c.run("join Alex op", "join Bob");
		List<String> out = c.run("Alex /clearchat");
		// 100 blank broadcasts come before the line naming Alex.
		assertEquals(100, out.stream().filter(l -> l.equals("broadcast <- ")).count());
		has(out, "broadcast <- [MultiOptions2]  the chat has been cleaned by [Alex]");
		out = c.run("Bob /clearchat");
		has(out, "Bob <- (!) You do not have permission");
		hasNo(out, "broadcast");
	}

	@Test
	void setlobbyIsKeptForTheNextJoin() {
		c.run("join Alex op", "tp Alex world 5 80 5");
		has(c.run("Alex /multioptions setlobby"), "Alex <- [MultiOptions2] Lobby establecido");
		List<String> out = c.run("quit Alex", "join Alex");
		// The setlobby location 5 80 5, with yaw and pitch 0, is saved and used for the teleport
		// on the next join.
		has(out, "Alex teleported to world 5.0 80.0 5.0 0.0 0.0");
		has(out, "Alex <- Welcome Alex");
		has(c.run("tab Alex /multioptions set"), "tab: setlobby");
		has(c.run("tab Alex /multioptions RE"), "tab: reload");
		// Completion matches prefixes regardless of case, so "RE" gives reload; an empty argument
		// lists all three sub-commands.
		has(c.run("tab Alex /multioptions "), "tab: help reload setlobby");
	}

	@Test
	void multiOptionsHelpRefusalsAndReload() throws Exception {
		c.run("join Bob");
		// Help is shown without any permission; setlobby and reload are refused.
		has(c.run("Bob /multioptions"), "Bob <- [MultiOptions2] > /MultiOptions setlobby set up the server lobby");
		has(c.run("Bob /multioptions setlobby"), "Bob <- (!) You do not have permission");
		has(c.run("Bob /multioptions reload"), "Bob <- (!) You do not have permission");
		has(c.run("Bob /multioptions fly"), "Bob <- [MultiOptions2] (!) Argumento desconocido");
		has(c.run("console /multioptions setlobby"), "console <- [MultiOptions2] Can not execute commands in the console(!)");
		File config = new File(dir, "plugins/MultiOptions2/config.yml");
		// Changes "Join: true" to the string 'false' on disk; after the reload, Carl's join prints
		// no line containing "joined".
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("Join: true", "Join: 'false'").getBytes());
		has(c.run("console /multioptions reload"), "console <- [MultiOptions2] Config reloaded");
		hasNo(c.run("join Carl"), "joined");
	}

	@Test
	void joinAndQuitMessagesFollowTheSettings() {
		List<String> out = c.run("join Alex");
		has(out, "broadcast <- [+] Alex");
		has(out, "Alex <- Welcome Alex");
		// A plain player's join also tries the lobby and reports it missing, and gets no update
		// notice.
		has(out, "Alex <- [MultiOptions2] (!) Lobby No Encomtrado verifica que este establesido ");
		hasNo(out, "Nueva version");
		has(c.run("quit Alex"), "broadcast <- [-] Alex");
		set("Settings.Join", "none");
		set("Settings.Welcome", "false");
		set("Title.Enable", "true");
		out = c.run("join Ann op");
		has(out, "broadcast <- Ann joined the game");
		has(out, "Ann title: Bienvenido | Ann (20 40 20)");
		// With Join "none" the server's own join line stays, Welcome "false" drops the greeting,
		// and Title.Enable sends the title; operators also get the update line.
		has(out, "Ann <- [MultiOptions2]: A hay una Nueva version!![null] descargar aqui  https://www.spigotmc.org/resources/multi-options-1-8-x-1-12-x.53655/ ");
		hasNo(out, "Welcome");
		set("Settings.Quit", "false");
		// With Quit "false" no quit line is broadcast.
		hasNo(c.run("quit Ann"), "broadcast");
	}

	@Test
	void voidLobbyOnlyWhenEnabled() {
		c.run("join Alex");
		has(c.run("damage Alex VOID"), "Alex takes VOID damage");
		set("Void-Lobby.Enable", "true");
		List<String> out = c.run("tp Alex world_nether 0 -70 0", "damage Alex VOID");
		// With Void-Lobby on, the player falling in world_nether is sent to "world" at 0 64 0 and
		// the damage is cancelled; fall damage is left alone.
		has(out, "Alex teleported to world 0.0 64.0 0.0 0.0 0.0");
		has(out, "EntityDamageEvent cancelled");
		has(c.run("damage Alex FALL"), "Alex takes FALL damage");
	}

	@Test
	void chatIsClearedEveryTwelveThousandTicks() {
		c.run("join Alex");
		// The first clear comes at tick 3600 (3599 plus 1), then every 12000 ticks.
		hasNo(c.run("tick 3599"), "cleaned");
		has(c.run("tick 1"), "broadcast <- [MultiOptions2]  the chat has been cleaned.");
		hasNo(c.run("tick 11999"), "cleaned");
		has(c.run("tick 1"), "broadcast <- [MultiOptions2]  the chat has been cleaned.");
	}
}
