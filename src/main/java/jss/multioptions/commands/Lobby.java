/*
 * Teleports the player who runs the command to a lobby location stored in the config as separate
 * Lobby.X, Y, Z, Pitch, Yaw and World entries. Console senders are refused, and if no lobby has
 * been set the player gets an error message instead.
 */
package jss.multioptions.commands;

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
	
	private CommandSender consoleSender = Bukkit.getConsoleSender();
	private MultiOptions plugin;
	
	public Lobby(MultiOptions plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			Utils.sendColorMessageSender(consoleSender, "&6&l["+"&b&l"+plugin.nombre+"&6&l"+"] &4Can not execute commands in the console(!)");
			return false;
		}
		final FileConfiguration config = plugin.getConfig();
		Player player = (Player) sender;
		// Only Lobby.X is tested here; the other keys are expected to exist alongside it and to
		// hold numeric strings.
		if(config.contains("Lobby.X")){
			double x = Double.valueOf(config.getString("Lobby.X"));
			double y = Double.valueOf(config.getString("Lobby.Y")); 
			double z = Double.valueOf(config.getString("Lobby.Z"));	
			float pitch = Float.valueOf(config.getString("Lobby.Pitch"));	
			float yaw = Float.valueOf(config.getString("Lobby.Yaw"));
			// The world is looked up on the running server by the name stored in Lobby.World.
			World mundo = plugin.getServer().getWorld(config.getString("Lobby.World"));
			// Location takes yaw before pitch, so the values are passed in that order.
			Location location = new Location(mundo, x, y, z, yaw, pitch);
			player.teleport(location);
			return true;
		}
		player.sendMessage(Utils.color("&6&l["+"&b&l"+plugin.nombre+"&6&l"+"] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));
		return true;
	}

}
