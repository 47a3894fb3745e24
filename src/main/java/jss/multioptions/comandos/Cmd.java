/*
 * Executor for /Cr. It picks an action from the first argument: help and reload (or rl) go to
 * CmdHandler, and setlobby stores the player's current location in config.yml. Any other argument
 * gets an unknown-argument reply.
 */
package jss.multioptions.comandos;

import jss.multioptions.MultiOptions;
import jss.multioptions.comandos.handler.CmdHandler;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The /Cr command: help, reload (rl) and setlobby.
 */
public class Cmd implements CommandExecutor {

	private MultiOptions plugin;
	private CmdHandler handler;

	public Cmd(MultiOptions plugin) {
		this.plugin = plugin;
		this.handler = new CmdHandler(plugin);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// No argument also shows the help. No permission is checked here; refusals on help and
		// reload come from the handler.
		if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
			handler.help(sender);
			return true;
		}
		if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
			handler.rl(sender);
			return true;
		}
		if (args[0].equalsIgnoreCase("setlobby")) {
			// The console check comes before the permission check. The reply goes to the console
			// sender, and returning false also makes the server print the command usage.
			if (!(sender instanceof Player)) {
				Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l["+"&b&l"+plugin.nombre+"&6&l] &4No puedes usar este comando en la consola"));
				return false;
			}
			if (!sender.hasPermission("multi.new.cmd.setlobby")) {
				sender.sendMessage(plugin.getUtils().Noperm());
				return true;
			}
			// The lobby is read back by /Lobby, the join handler and respawn.
			Location l = ((Player) sender).getLocation();
			FileConfiguration config = plugin.getConfig();
			// The world is stored by name; X, Y and Z are stored as doubles and yaw and pitch as
			// floats.
			config.set("Lobby.World", l.getWorld().getName());
			config.set("Lobby.X", l.getX());
			config.set("Lobby.Y", l.getY());
			config.set("Lobby.Z", l.getZ());
			config.set("Lobby.Yaw", l.getYaw());
			config.set("Lobby.Pitch", l.getPitch());
			// Saving writes the lobby to disk so that it outlasts a restart.
			plugin.saveConfig();
			sender.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&a Lobby establecido"));
			return true;
		}
		// Any other first argument lands here, whatever the sender's permissions.
		sender.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &c&l(!)&c Arguanmento &c&nDesconocido"));
		return true;
	}
}
