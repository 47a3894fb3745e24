/*
 * Teleports the calling player to the lobby point stored under the Lobby keys of the config, or
 * tells them no lobby is set. Console senders are refused.
 */
package jss.multioptions2.command;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Lobby implements CommandExecutor {

	private MultiOptions2 plugin;

	public Lobby(MultiOptions2 plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender()
					.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &4Can not execute commands in the console(!)"));
			return false;
		}

		Player j = (Player) sender;
		FileConfiguration cg = plugin.getConfig();

			// The presence of Lobby.X is taken to mean Y, Z, Pitch, Yaw and World were saved
			// alongside it.
			if (cg.contains("Lobby.X")) {
				// Values are read as strings and parsed, so numbers saved either as YAML numbers
				// or as text both work; non-numeric text throws NumberFormatException.
				double x = Double.valueOf(cg.getString("Lobby.X"));
				double y = Double.valueOf(cg.getString("Lobby.Y"));
				double z = Double.valueOf(cg.getString("Lobby.Z"));
				float pitch = Float.valueOf(cg.getString("Lobby.Pitch"));
				float yaw = Float.valueOf(cg.getString("Lobby.Yaw"));

				World mundo = plugin.getServer().getWorld(cg.getString("Lobby.World"));
				// Location takes yaw before pitch, which is why the order differs from the reads
				// above.
				Location l = new Location(mundo, x, y, z, yaw, pitch);
				j.teleport(l);

			} else {
				j.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre
						+ "&6&l] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));
				return true;
			}
		
		return true;
	}

}
