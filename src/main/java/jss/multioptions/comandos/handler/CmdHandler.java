/*
 * Answers two subcommands for any command sender: printing a help list and reloading the plugin's
 * configuration. Each method first checks its own permission node, and if the sender lacks it,
 * sends the no-permission message and returns early. Messages are prefixed with the plugin's
 * nombre and colored through Utils.color.
 */
package jss.multioptions.comandos.handler;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.command.CommandSender;

public class CmdHandler {
	
	private MultiOptions plugin;
	
	public CmdHandler(MultiOptions plugin)
	{
		this.plugin = plugin;
	}
	
	public void help(CommandSender sender)
	{
		   if(!sender.hasPermission("multi.new.cmd.help"))
		   {
			 sender.sendMessage(plugin.getUtils().Noperm());
			 return;
		   }
		   
		   // Each help line uses & color codes, which Utils.color translates before sending.
		   sender.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &a> &b/Cr setlobby&7 set up the server lobby"));
		   sender.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &a> &b/Cr reload &7recarga los archivos del plugin"));
		   sender.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &a> &b/Cr rl &7recarga los archivos del plugin"));
		   sender.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &a> &b/Lobby&7 ir al lobby servidor"));
		   sender.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &a> &b/Hub&7 ir al lobby servidor"));
		   sender.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &a> &b/Chat Clear&7 vacia el chat"));
	}
	
	public void rl(CommandSender sender)
	{
		if(!sender.hasPermission("multi.new.cmd.reload"))
		  {
		    sender.sendMessage(plugin.getUtils().Noperm());
		    return;
		  }
		  // Reloading before saving means the save writes the freshly read config rather than
		  // overwriting disk edits with stale in-memory values.
		  plugin.reloadConfig();
		  plugin.saveConfig();
		  plugin.reloadGui();
		  plugin.saveGui();
		  plugin.reloadMessages();
		  plugin.saveMessages();
		  sender.sendMessage(Utils.color("&6&l[&b" + plugin.nombre + "&6&l]&7 All configs have been reloaded successfully"));
	}

}
