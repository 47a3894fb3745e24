/*
 * Implements a chat-clear command that pushes older chat off every player's screen by broadcasting
 * 100 empty lines, then announces who cleared it. The constructor registers the object as the
 * executor, so creating it is enough to activate the command. Console senders are refused, and
 * players without the permission get a hover-text message instead.
 */
package jss.multioptions.cmds;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	private MultiOptions plugin;

	public ClearChat(MultiOptions plugin) {
		this.plugin = plugin;

		// Binding here means the "ClearChat" command must be declared for the plugin, or
		// getCommand returns nothing to bind to.
		plugin.getCommand("ClearChat").setExecutor(this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {

			Bukkit.getConsoleSender().sendMessage(
					Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &4Can not execute commands in the console(!)"));

			// Returning false also makes Bukkit print the command's usage text to the sender.
			return false;

		}

		Player j = (Player) sender;

		if (!j.hasPermission("Multi.clearchat")) {

			TextComponent msg = new TextComponent();

			msg.setText(Utils.color(plugin.getPrefixPermission()));

			msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
					new ComponentBuilder("ask an admin or owner for help for more information")
							.color(ChatColor.AQUA).create()));

			j.spigot().sendMessage(msg);

			// Returning true suppresses the usage text; the hover component alone explains the
			// refusal.
			return true;
		}

		for (int i = 0; i < 100; i++) {

			// Each broadcast reaches every online player, so 100 blank lines scroll their visible
			// history away.
			Bukkit.broadcastMessage("");

		}

		FileConfiguration config = plugin.getConfig();

		String name = j.getName();

		String msg = config.getString("Messages.ClearChat");

		// "<Player>" in Messages.ClearChat becomes the sender's name before colour codes are
		// translated, e.g. " &a<Player> cleared chat" with sender Steve reads " Steve cleared
		// chat" after the prefix.
		Bukkit.broadcastMessage((Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l]" + msg.replaceAll("<Player>", name))));

		return true;
	}
}
