/*
 * Executor for /MultiOptions in MultiOptions2. It sends help to anyone, reloads config.yml for
 * senders with Multi.reload, and stores the current location of a player with Multi.setlobby. Any
 * other argument gets an unknown-argument reply.
 */
package jss.multioptions2.command;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Cmd implements CommandExecutor {

	private MultiOptions2 plugin;

	public Cmd(MultiOptions2 plugin) {
		this.plugin = plugin;
	}

	/**
	 * help lists the sub-commands, reload re-reads config.yml and setlobby stores the lobby that
	 * /Lobby and the join handler read.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The prefix is built on every call from the plugin name and starts each reply.
		String prefix = "&6&l[&b&l" + plugin.nombre + "&6&l] ";
		// Help has no permission check, so players without permissions see it too.
		if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
			sender.sendMessage(Utils.color(prefix + "&a> &b/MultiOptions help&7 lista los comandos"));
			sender.sendMessage(Utils.color(prefix + "&a> &b/MultiOptions reload&7 recarga la config"));
			sender.sendMessage(Utils.color(prefix + "&a> &b/MultiOptions setlobby&7 set up the server lobby"));
			sender.sendMessage(Utils.color(prefix + "&a> &b/Lobby&7 ir al lobby servidor"));
			sender.sendMessage(Utils.color(prefix + "&a> &b/ClearChat&7 vacia el chat"));
			return true;
		}
		if (args[0].equalsIgnoreCase("reload")) {
			if (!sender.hasPermission("Multi.reload")) {
				// The refusal text is NoPerm with "You do not have permission" appended.
				sender.sendMessage(Utils.color(plugin.NoPerm + "You do not have permission"));
				return true;
			}
			// Reloading reads config.yml from disk, so values changed in memory and not saved are
			// replaced.
			plugin.reloadConfig();
			sender.sendMessage(Utils.color(prefix + "&7Config reloaded"));
			return true;
		}
		if (args[0].equalsIgnoreCase("setlobby")) {
			if (!(sender instanceof Player)) {
				// The console reply goes to the console sender, and returning false also makes the
				// server print the usage.
				Bukkit.getConsoleSender().sendMessage(Utils.color(prefix + "&4Can not execute commands in the console(!)"));
				return false;
			}
			if (!sender.hasPermission("Multi.setlobby")) {
				sender.sendMessage(Utils.color(plugin.NoPerm + "You do not have permission"));
				return true;
			}
			// The world is stored by name with double coordinates and float yaw and pitch; the
			// save makes the lobby readable on the next join.
			Location l = ((Player) sender).getLocation();
			FileConfiguration cg = plugin.getConfig();
			cg.set("Lobby.World", l.getWorld().getName());
			cg.set("Lobby.X", l.getX());
			cg.set("Lobby.Y", l.getY());
			cg.set("Lobby.Z", l.getZ());
			cg.set("Lobby.Yaw", l.getYaw());
			cg.set("Lobby.Pitch", l.getPitch());
			plugin.saveConfig();
			sender.sendMessage(Utils.color(prefix + "&aLobby establecido"));
			return true;
		}
		// Any other first argument lands here, whatever the sender's permissions.
		sender.sendMessage(Utils.color(prefix + "&c&l(!) &cArgumento desconocido"));
		return true;
	}

}
