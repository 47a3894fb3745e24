/*
 * Drives each command of MultiOptions through console lines and checks the exact lines the server
 * prints. Each test starts a fresh plugin through PluginTest, joins players (an "op" suffix makes
 * one an operator), runs commands as a player or as "console", and asserts with has and hasNo.
 * Config edits made with set or lobby take effect on the next command without a reload. Edits
 * written straight to the YAML files on disk only apply after "/cr rl" or "/cr reload".
 */
package jss.multioptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	/**
	 * Refusals from these commands end with a hover hint, so the expected line is the player name
	 * plus this suffix; /cr, /chat and /holo refusals stop at "You do not have permission".
	 */
	static final String NOPERM = " <- (!) You do not have permission [hover: ask an admin or owner for help for more information]";

	@Test
	void enableWritesTheDefaultFilesAndDisables() {
		// Lines printed during start-up; the update check is expected to end in its error line in
		// this environment.
		has(enable, "console <- [MultiOptions] El plugin se a Activado");
		has(enable, "console <- [MultiOptions]  Version: 1.0");
		has(enable, "console <- [MultiOptions] Error while checking update.");
		// RegisterConfig copies all three files into the data folder when they are missing.
		for (String name : new String[] { "config.yml", "messages.yml", "gui.yml" }) {
			assertTrue(new File(dir, "plugins/MultiOptions/" + name).exists(), name);
		}
		has(c.stop(), "console <- [MultiOptions]  El plugin se a Desactivado");
	}

	@Test
	void lobbyAndHubTeleportOnceSet() {
		run("join Steve");
		// Without Lobby.* keys /lobby reports the lobby as missing; once lobby("Lobby") writes
		// them, /hub sends the player to the same spot.
		has(run("Steve /lobby"), "Steve <- [MultiOptions] (!) Lobby Not Found verifies that it is established");
		lobby("Lobby");
		has(run("Steve /hub"), "Steve teleported to world 10.0 70.0 -5.0 90.0 0.0");
		List<String> out = run("console /lobby");
		has(out, "console <- [MultiOptions] (!)Can not execute commands in the console");
		// Besides the refusal, the console also receives the bare command usage line.
		has(out, "console <- /lobby");
	}

	@Test
	void crSetlobbyIsReadByLobbyAndRespawn() {
		// The teleport places Steve at 10 70 -5 with yaw 90 and pitch 0, so setlobby stores
		// exactly those numbers.
		run("join Steve op", "tp Steve world 10 70 -5 90 0");
		has(run("Steve /cr setlobby"), "Steve <- [MultiOptions] Lobby establecido");
		has(run("tp Steve world 0 64 0", "Steve /lobby"), "Steve teleported to world 10.0 70.0 -5.0 90.0 0.0");
		// Respawn reads the same Lobby.* keys that setlobby wrote.
		has(run("respawn Steve"), "Steve respawns at world 10.0 70.0 -5.0 90.0 0.0");
		has(run("Steve /cr"), "Steve <- [MultiOptions] > /Cr setlobby set up the server lobby");
	}

	@Test
	void crRefusals() {
		run("join Bob");
		has(run("Bob /cr setlobby"), "Bob <- (!) You do not have permission");
		has(run("Bob /cr help"), "Bob <- (!) You do not have permission");
		// An unknown sub-command gets the unknown-argument reply even without permission, because
		// Cmd checks no permission on that path.
		has(run("Bob /cr fly"), "Bob <- [MultiOptions]: (!) Arguanmento Desconocido");
		// The console is stopped before any permission check, and the reply goes to the console
		// sender.
		has(run("console /cr setlobby"), "console <- [MultiOptions] No puedes usar este comando en la consola");
	}

	@Test
	void reloadReadsTheFilesAndLangChoosesTheLanguage() throws Exception {
		run("join Steve op");
		has(run("console /clearchat"), "console <- [MultiOptions] (!)Can not execute commands in the console");
		File messages = new File(dir, "plugins/MultiOptions/messages.yml");
		// Switches Lang from En to Es in messages.yml. Before the reload the console refusal was
		// English; after "/cr rl" the refusals come out in Spanish.
		Files.write(messages.toPath(), new String(Files.readAllBytes(messages.toPath())).replace("Lang: En", "Lang: Es").getBytes());
		has(run("Steve /cr rl"), "Steve <- [MultiOptions] All configs have been reloaded successfully");
		has(run("console /night"), "console <- [MultiOptions] (!) No se pueden ejecutar comandos en la consola.");
		has(run("Steve /lobby"), "Steve <- [MultiOptions] (!) Lobby no encontrado verifica que esté establecido.");
	}

	@Test
	void clearChatClearsEveryChatAndNamesWhoDidIt() {
		run("join Steve op", "join Bob");
		List<String> out = run("Steve /clearchat");
		// 100 blank broadcasts push old chat out of view, and the line naming the player comes
		// after them.
		assertEquals(100, out.stream().filter(l -> l.equals("broadcast <- ")).count());
		has(out, "broadcast <- [MultiOptions] The chat has been cleaned by Steve");
		out = run("Bob /clearchat");
		has(out, "Bob" + NOPERM);
		hasNo(out, "broadcast");
	}

	@Test
	void chatHelpAndClear() {
		run("join Steve op", "join Bob");
		has(run("Steve /chat help"), "Steve <- [MultiOptions] /chat clear Limpia el chat cuando este lleno ");
		List<String> out = run("Steve /chat clear");
		has(out, "broadcast <- [MultiOptions] The chat has been cleaned by Steve");
		// The sound is played to the sender at volume 0.5 and pitch 1.0.
		has(out, "Steve hears ORB_PICKUP 0.5 1.0");
		has(run("Steve /chat"), "Steve <- [MultiOptions]: > Ocupa /Chat help para mas ayuda !");
		has(run("Steve /chat fly"), "Steve <- [MultiOptions]: (!) Arguanmento Desconocido");
		has(run("Bob /chat clear"), "Bob <- (!) You do not have permission");
	}

	@Test
	void holoCreatesAndDeletesByName() {
		run("join Steve op");
		has(run("Steve /holo help"), "Steve <- [MultiOptions] /Holo Create [Name hologram]");
		has(run("Steve /holo create Hi"), "world spawns ARMOR_STAND at 0.0 64.0 0.0");
		run("Steve /holo create Other");
		List<String> out = run("Steve /holo delete Hi");
		has(out, "world removes ARMOR_STAND \"Hi\"");
		hasNo(out, "spawns");
		hasNo(out, "creado");
		// With "Hi" and "Other" created and "Hi" deleted, exactly one named entity is left, so
		// delete only removes the stand with that name.
		assertEquals(1, c.world("world").getEntities().stream().filter(e -> e.getCustomName() != null).count());
		// Without a name, create and delete both print the usage line and spawn nothing.
		out = run("Steve /holo create", "Steve /holo delete");
		has(out, "Steve <- /holo [help|create|delete] [name]");
		hasNo(out, "spawns");
		hasNo(out, "error");
		run("join Bob");
		has(run("Bob /holo create Hi"), "Bob <- (!) You do not have permission");
	}

	@Test
	void adminPanelOpensForPermittedPlayers() throws Exception {
		run("join Steve op", "join Bob");
		List<String> out = run("Steve /adminpanel");
		has(out, "Steve opens \"Test Panel-1.0\" (9) 0=STONE x1");
		has(out, "Steve <- Open Panel");
		// Leaves gui.yml with only the panel title. After the reload, a click in the panel is
		// still cancelled and raises no error.
		Files.write(new File(dir, "plugins/MultiOptions/gui.yml").toPath(), "Inventory:\n  Panel: Test Panel-1.0\n".getBytes());
		run("Steve /cr reload");
		out = run("click Steve 0");
		has(out, "InventoryClickEvent cancelled");
		hasNo(out, "error");
		has(run("Bob /adminpanel"), "Bob" + NOPERM);
	}

	@Test
	void clearOpensTheInventoryAndSendsTheStoredMessage() {
		run("join Steve op");
		has(run("Steve /clear"), "Steve opens \"Clear Inventory\" (9)");
		set("Messages.OpenInv-Clear", true);
		// The message is only sent once Messages.OpenInv-Clear is true; the first /clear only
		// opens the inventory.
		has(run("Steve /clear"), "Steve <- Clear inventory opened");
		hasNo(run("click Steve 0", "click Steve 3 shift"), "error");
	}

	@Test
	void middayAndNightSetTheTime() {
		run("join Steve op", "join Bob");
		// Daytime is set to tick 6000 and night to tick 18000 of the day.
		has(run("Steve /midday"), "world time: 6000");
		has(run("Steve /night"), "world time: 18000");
		List<String> out = run("Bob /midday");
		has(out, "Bob" + NOPERM);
		hasNo(out, "time");
	}

	@Test
	void rainAndThunderChangeTheWeather() {
		run("join Steve op", "join Bob");
		List<String> out = run("Steve /rain");
		has(out, "world storm: true");
		has(out, "world thundering: false");
		has(run("Steve /thunder"), "world thundering: true");
		// A refused /rain or /thunder prints nothing at all.
		assertEquals(0, run("Bob /rain", "Bob /thunder").size());
	}
}
