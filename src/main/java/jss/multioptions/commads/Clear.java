/*
 * Opens an empty one-row inventory titled Clear Inventory for players holding Multi.Inv.Clear,
 * optionally followed by a chat message. Non-players get the same localized console refusal as the
 * other commands. Players lacking the permission get a denial with a hover tooltip.
 */
package jss.multioptions.commads;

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
import org.bukkit.inventory.Inventory;

public class Clear implements CommandExecutor {
	private CommandSender c = Bukkit.getConsoleSender();

	private MultiOptions plugin;

	public Clear(MultiOptions plugin) {
		this.plugin = plugin;
		plugin.getCommand("Clear").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration message = plugin.getMessages();
		FileConfiguration config = plugin.getConfig();
		String lang = "Messages.Lang";
		// The same key is used in two places: in config.yml as a "true" switch, and in the
		// messages file as the message text.
		String Open = "Messages.OpenInv-Clear";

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
		// The denial branch does not return early. It reaches the final return true, which has the
		// same effect.
		if (!j.hasPermission("Multi.Inv.Clear")) {
			TextComponent Msg = new TextComponent();
			Msg.setText(plugin.getPrefixPermission());
			Msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
					new ComponentBuilder("ask an admin or owner for help for more information").color(ChatColor.YELLOW)
							.create()));
			j.spigot().sendMessage(Msg);
		} else {
			ClearInv(j);
			// The switch is compared case-sensitively with the exact string "true", so any other
			// text keeps the message off.
			if(config.getString("Messages.OpenInv-Clear").equals("true")) {
				Utils.sendColorMessage(j, message.getString(Open));
			}
		}
		return true;
	}
	@SuppressWarnings("deprecation")

	private void ClearInv(Player j) {
		// The title goes through Utils.color like chat text. The inventory has no holder and nine
		// empty slots.
		Inventory inv = Bukkit.createInventory(null, 9, Utils.color("&c&l&nClear Inventory"));
		j.openInventory(inv);
	}
}
