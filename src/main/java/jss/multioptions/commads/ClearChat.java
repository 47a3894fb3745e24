/*
 * Clears chat for everyone on the server by broadcasting blank lines, then announces who did it
 * using the Messages.ClearChat template. Only players holding Multi.ClearChat can run it. Consoles
 * get the localized refusal, and players without the permission get a denial with a hover tooltip.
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

public class ClearChat implements CommandExecutor {

	private CommandSender c = Bukkit.getConsoleSender();
	private MultiOptions plugin;

	public ClearChat(MultiOptions plugin) {
		this.plugin = plugin;
		plugin.getCommand("ClearChat").setExecutor(this);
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
		if (!j.hasPermission("Multi.ClearChat")) {
			TextComponent Msg = new TextComponent();
			Msg.setText(plugin.getPrefixPermission());
			Msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
					new ComponentBuilder("ask an admin or owner for help for more information").color(ChatColor.YELLOW)
							.create()));
			j.spigot().sendMessage(Msg);
			return true;
		}
		// One hundred empty broadcasts push earlier lines out of every client's visible chat. The
		// loop runs before the announcement so the announcement itself stays on screen.
		for (int i = 0; i < 100; i++) {
			Bukkit.broadcastMessage("");

		}

		String Name = j.getName();
		String dname = j.getDisplayName();
		String msg = message.getString("Messages.ClearChat");
		// No space follows the closing bracket, so the template must supply its own leading space.
		// Both capitalisations of each placeholder are replaced. Example: template " &aChat
		// cleared by <Name>" with player Steve becomes "[prefix] &aChat cleared by Steve" before
		// colouring.
		Bukkit.broadcastMessage(Utils.color("&6&l["+"&b&l"+plugin.nombre+"&6&l]"+msg.replaceAll("<Name>", Name).replaceAll("<name>", Name).replace("<DisplayName>", dname).replace("<displayname>", dname)));

		return true;
	}
}
