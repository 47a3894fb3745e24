/*
 * Listens for join, quit, respawn and void damage, reading the plugin config afresh on each event
 * so edits apply without re-registering. On join it sets the join message, title, action bar, an
 * optional lobby teleport, an update notice for operators and a sound for everyone; quit mirrors
 * the message and sound steps. Respawn points at the stored lobby, while void damage teleports the
 * player to a separate Void location. Switches are config strings compared to "true" or "none".
 */
package jss.multioptions.events;

import com.connorlinfoot.bountifulapi.BountifulAPI;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener {

	private MultiOptions plugin;

	/**
	 * Captured once when the listener is built, used to report bad sound settings.
	 */
	private CommandSender c = Bukkit.getConsoleSender();

	public Events(MultiOptions plugin) {
		this.plugin = plugin;

		// Registering here makes the handlers live as soon as the object exists.
		Bukkit.getPluginManager().registerEvents(this, plugin);

	}

	@EventHandler
	public void Join(PlayerJoinEvent e) {

		FileConfiguration config = plugin.getConfig();

		Player j = e.getPlayer();

		//Messages
		if (config.getString("Settings.Messages.Join").equals("true")) {

			// Any value other than "true" or "none" leaves the server's default join message
			// untouched.
			e.setJoinMessage(Utils.color(config.getString("Messages.Join").replace("<Player>", j.getName())));

		} else if (config.getString("Settings.Messages.Join").equals("none")) {
		
		// A null join message suppresses the broadcast entirely.
		e.setJoinMessage(null);
		
		}

		//Title
		if (config.getString("Settings.Messages.Title").equals("true")) {
			
			// Fade-in and fade-out are fixed at 20 ticks (one second each); only the stay time
			// comes from Title.stay.
			BountifulAPI.sendTitle(j, 20,
					config.getInt("Title.stay"), 20,
					Utils.color(config.getString("Title.title").replace("<Player>", j.getName())),
					Utils.color(config.getString("Title.subtitle").replace("<Player>", j.getName())));
			
		}

	
	
		//ActionBar
		if (config.getString("Settings.Messages.ActionBar").equals("true")) {

			BountifulAPI.sendActionBar(j, Utils.color(config.getString("ActionBar.title").replace("<Player>", j.getName())));
		
		}

		//LobbyOnJoin
		if (config.getString("Config.Lobby.Teleport-To-Join").equals("true")) {
		
			// With no lobby stored, every joining player is warned and the method returns, so the
			// update notice and join sound below are skipped too.
			if (!config.contains("Lobby.X")) {

				j.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre  + "&6&l] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));

				return;

			}

			double x = Double.valueOf(config.getString("Lobby.X"));

			double y = Double.valueOf(config.getString("Lobby.Y"));

			double z = Double.valueOf(config.getString("Lobby.Z"));

			float pitch = Float.valueOf(config.getString("Lobby.Pitch"));

			float yaw = Float.valueOf(config.getString("Lobby.Yaw"));

			World mundo = plugin.getServer().getWorld(config.getString("Lobby.World"));

			Location l = new Location(mundo, x, y, z, yaw, pitch);

			j.teleport(l);
			
		}


		//Update
		if (config.getString("Config.Update").equals("true") && j.isOp()) {

				// Any mismatch between the two version strings counts as a new release; there is
				// no ordering comparison.
				if (!plugin.getVersion().equals(plugin.getLatestVersion())) {

				Utils.sendColorMessage(j, "&6&l[&b&l" + plugin.nombre  + "&6&l] &b&lThere is a new version available &e&l[&a" + plugin.getLatestVersion() + "&e&l]");
				
				Utils.sendColorMessage(j, "&6&l[&b&l" + plugin.nombre  + "&6&l] &b&lClick here to download &e&l[&d" + "https://www.spigotmc.org/resources/multi-options-1-8-x-1-13-x.53655/" + "&e&l]");

			}

		}



		//SOUNDS

		String sounds = config.getString("Sounds.Join.Sound");

		// Sounds.Join.Sound is "NAME;volume;pitch", e.g. "SOME_SOUND;1;2" gives s[0]="SOME_SOUND",
		// volume 1, pitch 2.0. It is split even when the sound is disabled.
		String[] s = sounds.split(";");

		String path15 = "Sounds.Join.Enabled";

		if (config.getString(path15).equals("true")) {

			try {

				// NumberFormatException is an IllegalArgumentException, so bad numbers land in the
				// same catch as an unknown Sound name.
				int vol = Integer.valueOf(s[1]);

				float pitch = Float.valueOf(s[2]);

				Sound sound = Sound.valueOf(s[0]);

				for (Player p : Bukkit.getOnlinePlayers()) {

					Location l = p.getLocation();

					// Played at each listener's own location, so distance never softens it.
					p.playSound(l, sound, vol, pitch);

				}

			} catch (IllegalArgumentException e0) {

				Utils.sendColorMessage(c, "&6[&b" + plugin.nombre  + "&6]&cError the sound does not belong to this version or is incorrect");

				Utils.sendColorMessage(c, "&6[&b" + plugin.nombre  + "&6]&cError:&e" + s[0]);

			}

		}
	}



	/**
	 * HIGH runs after LOW and NORMAL handlers, so this respawn point overrides theirs.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void RespawnLobby(PlayerRespawnEvent e) {

		FileConfiguration config = plugin.getConfig();

		Player j = e.getPlayer();

		if (config.contains("Lobby.X")) {

			double x = Double.valueOf(config.getString("Lobby.X"));

			double y = Double.valueOf(config.getString("Lobby.Y"));

			double z = Double.valueOf(config.getString("Lobby.Z"));

			float pitch = Float.valueOf(config.getString("Lobby.Pitch"));

			float yaw = Float.valueOf(config.getString("Lobby.Yaw"));

			World mundo = plugin.getServer().getWorld(config.getString("Lobby.World"));

			Location l = new Location(mundo, x, y, z, yaw, pitch);

			e.setRespawnLocation(l);

			// Returning here keeps the operator warning for the case where no lobby is stored.
			return;

		}
		if (j.isOp()) {

			j.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre  + "&6&l] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));

		}

	}

	@EventHandler
	public void VoidTp(EntityDamageEvent e) {

		FileConfiguration config = plugin.getConfig();

		String path = "Config.Lobby.Void";

		// This flag lives under Config.Lobby, but the destination comes from the Void keys, not
		// Lobby.
		if (config.getString(path).equals("true")) {

			if (!(e.getEntity() instanceof Player)) {

				return;

			}

			Player j = (Player) e.getEntity();

			if (e.getCause().equals(EntityDamageEvent.DamageCause.VOID)) {

				if (config.contains("Void.X")) {


					double x = Double.valueOf(config.getString("Void.X"));

					double y = Double.valueOf(config.getString("Void.Y"));

					double z = Double.valueOf(config.getString("Void.Z"));

					float pitch = Float.valueOf(config.getString("Void.Pitch"));

					float yaw = Float.valueOf(config.getString("Void.Yaw"));

					World mundo = plugin.getServer().getWorld(config.getString("Void.World"));

					Location l = new Location(mundo, x, y, z, yaw, pitch);

					// Teleport, fall-distance reset and cancellation together stop both this void
					// hit and fall damage on landing.
					j.teleport(l);

					j.setFallDistance(0.0F);

					e.setCancelled(true);

				} else {
					// Without a Void point the damage goes through; only operators are told.
					if (j.isOp()) {
						Utils.sendColorMessage(j,
								"&6&l[&b&l" + plugin.nombre  + "&6&l] &c&l(!) &cLobby Not Found verifies that it is established");
						return;
					}

				}
			}

		}
	}

	@EventHandler
	public void Quit(PlayerQuitEvent e) {

		FileConfiguration config = plugin.getConfig();

		Player j = e.getPlayer();

		// Same "true"/"none" handling as the join message.
		if (config.getString("Settings.Messages.Quit").equals("true")) {

			e.setQuitMessage(Utils.color(config.getString("Messages.Quit").replace("<Player>", j.getName())));

		} else if (config.getString("Settings.Messages.Quit").equals("none")) {

		e.setQuitMessage(null);	
		
		}

		String sounds = config.getString("Sounds.Quit.Sound");

		// Same "NAME;volume;pitch" format as the join sound.
		String[] s = sounds.split(";");

		String path15 = "Sounds.Quit.Enabled";

		if (config.getString(path15).equals("true")) {

			try {

				int vol = Integer.valueOf(s[1]);

				float pitch = Float.valueOf(s[2]);

				Sound sound = Sound.valueOf(s[0]);

				for (Player p : Bukkit.getOnlinePlayers()) {

					Location l = p.getLocation();

					p.playSound(l, sound, vol, pitch);

				}

			} catch (IllegalArgumentException e0) {

				Utils.sendColorMessage(c, "&6[&b" + plugin.nombre  + "&6]&cError the sound does not belong to this version or is incorrect");

				Utils.sendColorMessage(c, "&6[&b" + plugin.nombre  + "&6]&cError:&e" + s[0]);

			}

		}
	}

}
