package jss.multioptions.commands.weather;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rain implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		Player player = (Player) sender;
		String namearg = player.getWorld().getName();		
		if(args.length > 0){
			namearg = args[0];
		}
		
		if(namearg != null){
			player.getWorld().setStorm(true);
			player.getWorld().setThundering(false);
		}
		
		if(player.hasPermission("")){
			player.getWorld().setStorm(true);
			player.getWorld().setThundering(false);
		}
		
		return true;
		
		
	}

}
