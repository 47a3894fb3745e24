/*
 * Clears chat for every online player when a permitted player runs the command, by broadcasting
 * blank lines and then a configured notice. Console senders get an error on the console, and
 * players without Multi.Chat.Clear get the permission prefix with a hover hint.
 */
package jss.multioptions.commands;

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

public class CChat implements CommandExecutor  {
	
	private CommandSender consoleSender = Bukkit.getConsoleSender();
	
	private MultiOptions plugin;
	public CChat(MultiOptions plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args){
		// Returning false makes Bukkit show the command's usage text to the sender.
		if(!(sender instanceof Player)){
			Utils.sendColorMessageSender(consoleSender, "&6&l["+"&b&l"+plugin.nombre+"&6&l"+"] &cCan not execute commands in the console(!)");
			return false;
		}
		final Player player = (Player) sender;
		if(!player.hasPermission("Multi.Chat.Clear")){
			TextComponent msg = new TextComponent();
			msg.setText(plugin.getPrefixPermission());
			msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("ask an admin or owner for help for more information").color(ChatColor.YELLOW).create()));
			player.spigot().sendMessage(msg);
			return true;
		}
		// One hundred empty broadcasts push earlier messages out of the visible chat area of each
		// client.
		for(int i = 0; i < 100; i++){
			Bukkit.broadcastMessage("");
		}
		
		final FileConfiguration config = plugin.getConfig();
		final String name = player.getName();
		final String dname = player.getDisplayName();
		final String msg = config.getString("ChatClear.Message");
		// Both spellings of each placeholder are replaced; for player Steve, "Chat cleared by
		// <name>" becomes "Chat cleared by Steve".
		String comp = msg.replaceAll("<Name>", name).replaceAll("<name>", name).replace("<DisplayName>", dname).replace("<displayname>", dname);
		// The bracketed prefix is joined straight onto the configured message with no space added
		// between them.
		Utils.sendBroascastColor("&6&l["+"&b&l"+plugin.nombre+"&6&l"+"]"+comp);
		return true;
	}

}
