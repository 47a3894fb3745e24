/*
 * Uses the same three-way gate as the other commands here. Non-player senders get a localized
 * refusal on the console and a false return, which shows the usage text. Unpermitted players get a
 * denial with a hover tooltip. Permitted players get no confirmation message.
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

/**
 * Sets the sender's current world to tick 6000 for players holding Multi.Time.Set.Midday.
 */
public class Midday implements CommandExecutor {
	/**
	 * Cached console sender, where refusals for non-player senders are written.
	 */
	private CommandSender c = Bukkit.getConsoleSender();

	private MultiOptions plugin;
	public Midday(MultiOptions plugin) {
		this.plugin = plugin;
		// Registration needs a Midday entry in the plugin description, since getCommand returns
		// null otherwise.
		plugin.getCommand("Midday").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration message = plugin.getMessages();

		String lang = "Messages.Lang";
		// Messages.Lang chooses between "En" and "Es". Any other value sends nothing before
		// returning false.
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
		// Only the calling player's permission is checked, but every player in that world sees the
		// new time.
		if(j.hasPermission("Multi.Time.Set.Midday")) {
			// A day is 24000 ticks from sunrise, so 6000 is noon. Only the player's own world
			// changes.
			j.getWorld().setTime(6000);
		}else {

			TextComponent Msg = new TextComponent();
			Msg.setText(plugin.getPrefixPermission());
			// The tooltip text is fixed English whatever Messages.Lang says.
			Msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
					new ComponentBuilder("ask an admin or owner for help for more information").color(ChatColor.YELLOW)
							.create()));
			j.spigot().sendMessage(Msg);
			return true;
		}
		return true;}
}
