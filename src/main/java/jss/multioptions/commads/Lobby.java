/*
 * Teleports a player to a lobby position stored under the Lobby section of config.yml. If none is
 * set, it tells them so in the configured language. No permission is checked here, and non-player
 * senders get the same localized refusal as the other commands.
 */
package jss.multioptions.commads;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Lobby implements CommandExecutor  {
	private CommandSender c = Bukkit.getConsoleSender();

	private MultiOptions plugin;
	public Lobby(MultiOptions plugin) {
		this.plugin = plugin;
		plugin.getCommand("Lobby").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = plugin.getConfig();
		FileConfiguration message = plugin.getMessages();
		String lang = "Messages.Lang";
		if (!(sender instanceof Player)) {
			if (message.getString(lang).equals("En")) {
				Utils.sendColorMessage(c, "&6&l["+"&b&l"+plugin.nombre+"&6&l] &c(!)Can not execute commands in the console");
				return false;
			} else if (message.getString(lang).equals("Es")) {
				Utils.sendColorMessage(c, "&6&l["+"&b&l"+plugin.nombre+"&6&l] "+"&c&l(!) &cNo se pueden ejecutar comandos en la consola.");
				return false;
			}
			return false;

		}
		Player j = (Player) sender;
		// Only Lobby.X is tested. Y, Z, Pitch, Yaw and World are read as if present, so whatever
		// saves the lobby must write all six keys together.
		if(config.contains("Lobby.X")) {
			// Coordinates are stored as strings and parsed, so "100.5" becomes 100.5. Text that is
			// not a number makes valueOf throw NumberFormatException.
			double x = Double.valueOf(config.getString("Lobby.X"));
			double y = Double.valueOf(config.getString("Lobby.Y"));
			double z = Double.valueOf(config.getString("Lobby.Z"));
			float Pitch = Float.valueOf(config.getString("Lobby.Pitch"));
			float Yaw = Float.valueOf(config.getString("Lobby.Yaw"));
			// The world is looked up by name among the server's loaded worlds.
			World mundo = plugin.getServer().getWorld(config.getString("Lobby.World"));
			// Location takes yaw before pitch, the reverse of the order in which they are read
			// above.
			Location l = new Location(mundo, x, y, z,Yaw,Pitch);
			j.teleport(l);
		}else {
			// With a language other than En or Es, nothing is sent and the final return true is
			// reached.
			if (message.getString(lang).equals("En")) {
				Utils.sendColorMessage(j, "&6&l["+"&b&l"+plugin.nombre+"&6&l] &c&l(!)"+" &cLobby Not Found verifies that it is established");
				return true;
			} else if (message.getString(lang).equals("Es")) {
				Utils.sendColorMessage(j, "&6&l["+"&b&l"+plugin.nombre+"&6&l] &c&l(!)"+" &cLobby no encontrado verifica que esté establecido.");
				return true;
			}
		}

		return true;
	}
}
