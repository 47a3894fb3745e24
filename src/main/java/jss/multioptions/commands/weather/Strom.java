/*
 * Turns on both storm and thunder in the world of the player who runs the command, behind a
 * permission check; non-players make it return false.
 */
package jss.multioptions.commands.weather;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Strom implements CommandExecutor  {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		
		if(player.hasPermission("")){
			player.getWorld().setStorm(true);
			player.getWorld().setThundering(true);
		}
		
		return true;
		
		
	}

}
