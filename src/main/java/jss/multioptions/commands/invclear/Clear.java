/*
 * Empties the inventory of the player who runs the command; console senders get an error on the
 * console and the command returns false.
 */
package jss.multioptions.commands.invclear;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear implements CommandExecutor {
	private CommandSender consoleSender = Bukkit.getConsoleSender();
	private MultiOptions plugin;
	
	public Clear(MultiOptions plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			Utils.sendColorMessageSender(consoleSender, "&6&l["+"&b&l"+plugin.nombre+"&6&l"+"] &cCan not execute commands in the console(!)");
			return false;
		}
		Player player = (Player) sender;
		// Only the sender's own inventory is affected, and no confirmation message is sent.
		player.getInventory().clear();
		return true;
		
		
	}

}
