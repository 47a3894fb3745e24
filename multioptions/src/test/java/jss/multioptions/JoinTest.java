/*
 * Checks what MultiOptions does when players join, quit, respawn and take void damage, and what
 * its repeating chat clear does. It covers the greeting lines, titles, the head item and sounds,
 * and the lobby teleports. Each test changes config keys through set before the event it triggers.
 */
package jss.multioptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class JoinTest extends PluginTest {

	@Test
	void joinAndQuitGreetPlayHeadAndSound() {
		List<String> out = run("join Steve");
		has(out, "broadcast <- [+] Steve");
		has(out, "Steve <- Welcome Steve");
		has(out, "Steve hears LEVEL_UP 0.5 1.0");
		// Each joining player gets a head named "Setting Player" in inventory slot 3.
		has(out, "Steve inventory slot 3: SKULL_ITEM x1 \"Setting Player\"");
		hasNo(out, "title");
		hasNo(out, "version");
		has(run("quit Steve"), "broadcast <- [-] Steve");
		set("Settings.Messages.Join", "none");
		// With Join set to "none", no printed line contains "joined".
		hasNo(run("join Bob"), "joined");
	}

	@Test
	void operatorsGetTheUpdateNotice() {
		List<String> out = run("join Steve op");
		// Only operators get the update notice; it shows [null] because no latest version was read
		// at start-up.
		has(out, "Steve <- [MultiOptions] There is a new version available [null]");
		has(out, "Steve <- [MultiOptions]: A hay una Nueva version!![null] descargar aqui  https://www.spigotmc.org/resources/multi-options-1-8-x-1-12-x.53655/ ");
		hasNo(out, "hears");
	}

	@Test
	void titlesAndActionBar() {
		set("Settings.Messages.Title", true);
		set("Settings.Messages.ActionBar", true);
		List<String> out = run("join Steve");
		// Title timings are fade-in 20, stay 40 and fade-out 20 ticks.
		has(out, "Steve title: Bienvenido | Steve (20 40 20)");
		has(out, "Steve action bar: Welcome Steve");
		set("Settings.Messages.Title", false);
		set("Title.Title", true);
		// Title.Title alone is also enough to send the join title.
		has(run("join Bob"), "Bob title: Bienvenido | Bob (20 40 20)");
	}

	@Test
	void lobbyOnJoin() {
		set("Config.Lobby.Teleport-To-Join", true);
		has(run("join Steve"), "Steve <- [MultiOptions] (!) Lobby No Encomtrado verifica que este establesido ");
		lobby("Lobby");
		has(run("join Bob"), "Bob teleported to world 10.0 70.0 -5.0 90.0 0.0");
		set("Info.Lobby.world", "world_nether");
		set("Info.Lobby.x", "8");
		set("Info.Lobby.y", "70");
		set("Info.Lobby.z", "9");
		set("Info.Lobby.yaw", "90");
		set("Info.Lobby.pitch", "0");
		// After the Info.Lobby.* keys are set, given as strings, the join teleport uses them
		// instead of the Lobby.* keys.
		has(run("join Ann"), "Ann teleported to world_nether 8.0 70.0 9.0 90.0 0.0");
	}

	@Test
	void joinSoundsAndSoundNamesTheServerLacks() {
		set("Sounds.Join.Enabled", true);
		set("Sounds.Quit.Enabled", true);
		run("join Bob");
		// The join sound reaches players already online at volume 1 and pitch 1, whether or not
		// the new player is an operator.
		has(run("join Steve"), "Bob hears LEVEL_UP 1.0 1.0");
		has(run("join Eve op"), "Bob hears LEVEL_UP 1.0 1.0");
		has(run("quit Steve"), "Bob hears CLICK 1.0 1.0");
		set("Sounds.Join.Sound", "ENTITY_PLAYER_LEVELUP;1;1");
		set("Config.Sound", "ENTITY_PLAYER_LEVELUP");
		List<String> out = run("join Ann");
		// A sound name the server does not know produces two console error lines instead of a
		// sound.
		has(out, "console <- [MultiOptions]Error:ENTITY_PLAYER_LEVELUP");
		has(out, "console <- [MultiOptions] There is a sound error [ENTITY_PLAYER_LEVELUP], verifies in what version you are !!");
	}

	@Test
	void respawnAndVoidGoToTheirLobbies() {
		run("join Steve op");
		// On respawn the lobby-missing line is the Spanish one; with Config.Lobby.Void on, void
		// damage gives the English one.
		has(run("respawn Steve"), "Steve <- [MultiOptions] (!) Lobby No Encomtrado verifica que este establesido ");
		set("Config.Lobby.Void", true);
		has(run("damage Steve VOID"), "Steve <- [MultiOptions] (!) Lobby Not Found verifies that it is established");
		lobby("Void");
		List<String> out = run("damage Steve VOID");
		has(out, "Steve teleported to world 10.0 70.0 -5.0 90.0 0.0");
		// Once the Void lobby is set, the player is teleported there and the void damage is
		// cancelled.
		has(out, "EntityDamageEvent cancelled");
	}

	@Test
	void chatIsClearedAutomaticallyOnlyWhenOn() throws IOException {
		run("join Steve op");
		// With AutoClear off, nothing is cleared even after 7200 ticks.
		hasNo(run("tick 7200"), "cleaned");
		Files.write(new File(dir, "plugins/MultiOptions/config.yml").toPath(), "ClearChat:\n  AutoClear: true\n".getBytes());
		run("Steve /cr reload");
		hasNo(run("tick 11999"), "cleaned");
		// After the reload turns AutoClear on, the first clear comes exactly at tick 12000 (11999
		// plus 1).
		has(run("tick 1"), "broadcast <- [MultiOptions] The chat has been cleaned.");
	}
}
