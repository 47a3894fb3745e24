/*
 * Empties the inventory of the online player named by the first argument, when a player runs the
 * command; console senders are refused.
 */
package jss.multioptions.commands.invclear;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear0 implements CommandExecutor {
	
	private CommandSender consoleSender = Bukkit.getConsoleSender();
	private MultiOptions plugin;
	public Clear0(MultiOptions plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			Utils.sendColorMessageSender(consoleSender, "&6&l["+"&b&l"+plugin.nombre+"&6&l"+"] &cCan not execute commands in the console(!)");
			return false;
		}
		Player player = (Player) sender;
		String name = player.getName();
		// With no argument, or a name matching no online player, nothing is cleared, no message is
		// sent and the command still returns true, so no usage text appears.
		if(args.length > 0){
			name = args[0];
			Player target = Bukkit.getPlayerExact(name);
			if(target != null){
				target.getInventory().clear();
				return true;
			}
		}
		return true;
	}
}
