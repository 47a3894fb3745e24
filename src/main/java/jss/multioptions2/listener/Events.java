/*
 * Applies config-driven behaviour to players: join and quit messages, a lobby teleport with
 * welcome lines and an update notice on join, a join title, and rescue from void damage. Each
 * handler reads the config when its event fires, so reloaded values apply without re-registering.
 * Toggles are compared as strings, and message text has the <Name>, <name>, <displayname> and
 * <DisplayName> placeholders replaced with the player's names. Three handlers listen to the same
 * join event and none sets a priority, so no order among them is fixed here.
 */
package jss.multioptions2.listener;

import com.connorlinfoot.bountifulapi.BountifulAPI;

import java.util.List;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.utils.Utils;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

	private MultiOptions2 plugin;

	public Events(MultiOptions2 plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void Join(PlayerJoinEvent e) {
		Player j = e.getPlayer();
		FileConfiguration config = plugin.getConfig();
		String path = "Settings.Join";
		String msgj = config.getString("Messages.Join");
		// "true" swaps in Messages.Join, "false" sets an empty message, and "none" or any other
		// value leaves the server's message unchanged.
		if (config.getString(path).equals("true")) {
			// Example: "&e<Name> joined" for player Steve becomes "&eSteve joined" before
			// colouring.
			e.setJoinMessage(Utils.color(msgj.replaceAll("<Name>", j.getName()).replaceAll("<name>", j.getName())
					.replace("<displayname>", j.getDisplayName()).replace("<DisplayName>", j.getDisplayName())));
		} else if (config.getString(path).equals("false")) {
			e.setJoinMessage("");
		} else if (config.getString(path).equals("none")) {

		}

	}

	@EventHandler
	public void Quit(PlayerQuitEvent e) {
		Player j = e.getPlayer();
		FileConfiguration config = plugin.getConfig();
		String path = "Settings.Quit";
		String msgj = config.getString("Messages.Quit");
		// Same three-way toggle as joining, driven by Settings.Quit and Messages.Quit.
		if (config.getString(path).equals("true")) {
			e.setQuitMessage(Utils.color(msgj.replaceAll("<Name>", j.getName()).replaceAll("<name>", j.getName())
					.replace("<displayname>", j.getDisplayName()).replace("<DisplayName>", j.getDisplayName())));
		} else if (config.getString(path).equals("false")) {
			e.setQuitMessage("");
		} else if (config.getString(path).equals("none")) {

		}
	}

	@EventHandler
	public void Lobby(PlayerJoinEvent e) {

		FileConfiguration cg = plugin.getConfig();
		Player j = e.getPlayer();
		if (cg.contains("Lobby.X")) {
			double x = Double.valueOf(cg.getString("Lobby.X"));
			double y = Double.valueOf(cg.getString("Lobby.Y"));
			double z = Double.valueOf(cg.getString("Lobby.Z"));
			float pitch = Float.valueOf(cg.getString("Lobby.Pitch"));
			float yaw = Float.valueOf(cg.getString("Lobby.Yaw"));

			World mundo = plugin.getServer().getWorld(cg.getString("Lobby.World"));
			Location l = new Location(mundo, x, y, z, yaw, pitch);
			j.teleport(l);

		} else {
			j.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre
					+ "&6&l] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));
		}
		String path = "Settings.Welcome";
		// Each welcome line goes as its own message in list order; a missing key yields an empty
		// list and sends nothing.
		if (cg.getString(path).equals("true")) {

			List<String> mensaje = cg.getStringList("Messages.Welcome");

			for (int i = 0; i < mensaje.size(); i++) {
				String texto = mensaje.get(i);
				j.sendMessage(Utils.color(texto.replaceAll("<Name>", j.getName()).replaceAll("<name>", j.getName())
						.replace("<displayname>", j.getDisplayName())
						.replace("<DisplayName>", j.getDisplayName())));
			}

		}
		// Only operators see the notice, and only when Settings.Update is "true"; a null latest
		// version also counts as different.
		if (j.isOp()) {
			if (!plugin.getVersion().equals(plugin.getLatestVersion())) {
				FileConfiguration config = plugin.getConfig();
				String path1 = "Settings.Update";
				if (config.getString(path1).equals("true")) {
					j.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l]&f: &aA hay una Nueva version!!&6&l["
							+ "&b&l" + plugin.getLatestVersion() + "&6&l]" + "&a descargar aqui &b "
							+ "https://www.spigotmc.org/resources/multi-options-1-8-x-1-12-x.53655/ "));
				}
			}

		}

	}

	@EventHandler
	public void onVoid(EntityDamageEvent event) {

		FileConfiguration cg = plugin.getConfig();
		cg.getString("Void-Settings.Void-Cmd");
		String path = "Void-Lobby.Enable";
		// The enable toggle is read for every damage event before the entity type or cause is
		// checked.
		if (cg.getString(path).equals("true")) {
			if (event.getEntity() instanceof Player) {
				Player j = ((Player) event.getEntity());
				// Only void damage is handled; other causes pass through untouched.
				if (event.getCause().equals(EntityDamageEvent.DamageCause.VOID)) {

					double x = Double.valueOf(cg.getString("Void-Lobby.X"));
					double y = Double.valueOf(cg.getString("Void-Lobby.Y"));
					double z = Double.valueOf(cg.getString("Void-Lobby.Z"));
					float pitch = Float.valueOf(cg.getString("Void-Lobby.Pitch"));
					float yaw = Float.valueOf(cg.getString("Void-Lobby.Yaw"));

					World mundo = plugin.getServer().getWorld(cg.getString("Void-Lobby.World"));
					Location l = new Location(mundo, x, y, z, yaw, pitch);

					j.teleport(l);
					// Resets the fall distance built up while dropping, so landing at the void
					// lobby deals no fall damage.
					j.setFallDistance(0);
					// Cancelling stops the void damage for this event after the teleport.
					event.setCancelled(true);
				}

			}
		}
	}

	@EventHandler
	public void titlejoin(PlayerJoinEvent e) {
		FileConfiguration cg = plugin.getConfig();
		Player j = e.getPlayer();
		String path = "Title.Enable";

		String title = cg.getString("Title.title");
		String subtitle = cg.getString("Title.subtitle");
		// Title and subtitle get the same placeholder replacement as chat messages before being
		// sent through BountifulAPI.
		if (cg.getString(path).equals("true")) {
			BountifulAPI.sendTitle(j, 20, 40, 20,
					Utils.color(title.replaceAll("<Name>", j.getName()).replaceAll("<name>", j.getName())
							.replace("<displayname>", j.getDisplayName())
							.replace("<DisplayName>", j.getDisplayName())),
					Utils.color(subtitle.replaceAll("<Name>", j.getName()).replaceAll("<name>", j.getName())
							.replace("<displayname>", j.getDisplayName())
							.replace("<DisplayName>", j.getDisplayName())));
		}
	}

}
