/*
 * Clears chat for everyone: a player holding Multi.clearchat broadcasts 100 blank lines, pushing
 * older messages out of view, then announces who cleared it. Console senders are refused.
 */
package jss.multioptions2.command;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {

	private MultiOptions2 plugin;

	public Chat(MultiOptions2 plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender()
					.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &4Can not execute commands in the console(!)"));
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}

		Player j = (Player) sender;

		if (!j.hasPermission("Multi.clearchat")) {
			j.sendMessage(Utils.color(plugin.NoPerm + "You do not have permission"));
			// Returning true here means Bukkit shows no usage text; the permission message is
			// enough.
			return true;
		}

		int i = 0;
		while (i < 100) {
			Bukkit.broadcastMessage("");
			i++;
		}
		String name = j.getName();
		Bukkit.broadcastMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &7 the chat has been cleaned by &a&l[&e&l" + name + "&a&l]"));

		return true;
	}

}
