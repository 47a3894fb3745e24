/*
 * Teleports the player to a lobby point stored in the config under Lobby.X, Y, Z, Pitch, Yaw and
 * World, rebuilding the Location on every call so config changes apply at once. The constructor
 * binds the object to the "Lobby" command. Console senders are refused; when no lobby is stored,
 * only operators are told, and other players get no reply.
 */
package jss.multioptions.cmds;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Lobby implements CommandExecutor {
	
	private MultiOptions plugin;

	public Lobby(MultiOptions plugin) {
		this.plugin = plugin;
		
		plugin.getCommand("Lobby").setExecutor(this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre  + "&6&l] &4Can not execute commands in the console(!)"));
		
			return false;
			
		}
		
		Player j = (Player) sender;
		
		FileConfiguration cg = plugin.getConfig();
		
		// Only Lobby.X is tested; the other Lobby keys are expected to be stored together with it,
		// since each is parsed from its string value.
		if (cg.contains("Lobby.X")) {
			
			double x = Double.valueOf(cg.getString("Lobby.X"));
			double y = Double.valueOf(cg.getString("Lobby.Y"));
			double z = Double.valueOf(cg.getString("Lobby.Z"));
			float pitch = Float.valueOf(cg.getString("Lobby.Pitch"));
			float yaw = Float.valueOf(cg.getString("Lobby.Yaw"));
		 	World mundo = plugin.getServer().getWorld(cg.getString("Lobby.World"));
		 	// Location takes yaw before pitch, the reverse of the order they are read above.
		 	Location l = new Location(mundo, x, y, z, yaw, pitch);
		 	
		 	j.teleport(l);
		 	
			} else {
				
				if (j.isOp()) {
					
					j.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre  + "&6&l] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));
					
					return true;
				}
			
		}
		
		// Every player path returns true, so Bukkit never shows usage text to players.
		return true;
	}
}
