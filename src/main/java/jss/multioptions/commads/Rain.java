/*
 * Starts plain rain in the sender's world for players holding Multi.Weather.Rain. Non-players get
 * the localized console refusal.
 */
package jss.multioptions.commads;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Rain implements CommandExecutor {
	private CommandSender c = Bukkit.getConsoleSender();
	private MultiOptions plugin;

	public Rain(MultiOptions plugin) {
		this.plugin = plugin;
		plugin.getCommand("Rain").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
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
		// Players without the permission get no message at all, and the command still returns
		// true, unlike the denial in the time commands.
		if(j.hasPermission("Multi.Weather.Rain")) {
			j.getWorld().setStorm(true);
			// Clearing the thunder flag turns an existing thunderstorm into ordinary rain.
			j.getWorld().setThundering(false);
		}
		return true;
	}
}
