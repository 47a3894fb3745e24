/*
 * Handles the AdminPanel command. Non-player senders get a refusal in the configured language.
 * Players without Multi.Inv.AdminPanel get a denial with a hover tooltip. Permitted players have a
 * small chest view opened by Panel, then get a chat confirmation. The constructor's registration
 * works only when the command is declared in the plugin description.
 */
package jss.multioptions.commads;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AdminPanel implements CommandExecutor {
	/**
	 * The console sender is cached at construction. Refusals for non-player senders are written
	 * here, not back to the sender, so a command block's refusal appears in the server console.
	 */
	private CommandSender c = Bukkit.getConsoleSender();

	private MultiOptions plugin;

	public AdminPanel(MultiOptions plugin) {
		this.plugin = plugin;
		// getCommand returns null for a command missing from the plugin description, so
		// registration depends on that entry.
		plugin.getCommand("AdminPanel").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration message = plugin.getMessages();
		String lang = "Messages.Lang";
		// Returning false makes Bukkit print the command's usage text. When Messages.Lang is
		// neither "En" nor "Es", that usage text is the only output.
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
		if (!j.hasPermission("Multi.Inv.AdminPanel")) {
			TextComponent Msg = new TextComponent();
			Msg.setText(plugin.getPrefixPermission());
			Msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
					new ComponentBuilder("ask an admin or owner for help for more information").color(ChatColor.YELLOW)
							.create()));
			j.spigot().sendMessage(Msg);
			return true;
		} else {
			Panel(j);
			Utils.sendColorMessage(j, "&eOpen Panel" );
		}

		return true;
	}
	public void Panel(Player j) {
		// The inventory has one row of nine slots and no holder. Slot 0 gets one stone block and
		// the other eight stay empty.
		Inventory inv = Bukkit.createInventory(null, 9, "Test Panel-1.0");
		ItemStack it1 = new ItemStack(Material.STONE, 1);
		inv.setItem(0, it1);
		j.openInventory(inv);
	}
}
