/*
 * Runs the lobby command, teleporting a player to the lobby location stored under Info.Lobby. The
 * join listener uses the same configuration keys. Console senders are rejected, and players need
 * operator status or the multi.lobby permission.
 */
package jss.multioptions.comandos;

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

public class Lobby implements CommandExecutor{
	private MultiOptions plugin;
	public Lobby(MultiOptions plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l["+"&b&l"+plugin.nombre+"&6&l] &4No puedes usar este comando en la consola"));
			// Returning false makes Bukkit also show the command's usage text.
			return false;
		}
		final Player jugador=(Player)sender;
		// Operators pass even without the multi.lobby permission node.
		if( !jugador.isOp() && !jugador.hasPermission("multi.lobby")) {
			final String Nperm=plugin.getUtils().Noperm();
			jugador.sendMessage(Utils.color(Nperm));
			return true;
		}
		final FileConfiguration config =plugin.getConfig();
		final String path="Info.Lobby.x";
		// The x key stands for the whole stored location.
		if(config.contains(path)) {
			   double  x = Double.valueOf(config.getString("Info.Lobby.x"));
				double y= Double.valueOf(config.getString("Info.Lobby.y"));
				double z= Double.valueOf(config.getString("Info.Lobby.z"));
				float yaw =Float.valueOf(config.getString("Info.Lobby.yaw")) ;
				float pitch =Float.valueOf(config.getString("Info.Lobby.pitch")) ;
				World world = plugin.getServer().getWorld(config.getString("Info.Lobby.world"));
				Location l = new Location(world, x, y, z, yaw, pitch);
				// The teleport uses the stored yaw and pitch as well, so the player also faces the
				// saved direction.
				jugador.teleport(l);
				return true;
			}
		// This is reached only when no lobby is stored. The method still returns true, so no usage
		// text is added.
		jugador.sendMessage(Utils.color("&6&l["+"&b&l"+plugin.nombre+"&6&l] &c&l(!) &cLobby No Encomtrado verifica que este &4&nestablesido "));
		
		
		return true;
	}

}
