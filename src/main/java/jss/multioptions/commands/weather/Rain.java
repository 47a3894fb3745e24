/*
 * Starts rain without thunder in a world chosen by name, defaulting to the sender's current world;
 * only players can run it.
 */
package jss.multioptions.commands.weather;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rain implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		String namearg = player.getWorld().getName();		
		if(args.length > 0){
			namearg = args[0];
		}
		
		// An unknown world name is ignored without any message and the command still returns true.
		if(Bukkit.getWorld(namearg) != null){
			Bukkit.getWorld(namearg).setStorm(true);
			Bukkit.getWorld(namearg).setThundering(false);
		}
		
		if(player.hasPermission("")){
			player.getWorld().setStorm(true);
			player.getWorld().setThundering(false);
		}
		
		return true;
		
		
	}

}
