/*
 * Handles player joins and quits, reading the plugin configuration afresh on every event so that
 * edits take effect without re-registering. On join, it can teleport the player to the stored
 * lobby location, send welcome lines, tell operators about a newer version, replace or clear the
 * join broadcast, and show a title. On quit, it can replace or clear the quit broadcast. Several
 * handlers listen to the same event at default priority, so when both join-message settings are
 * on, the handler dispatched last decides the message.
 */
package jss.multioptions.Eventos;

import java.util.List;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;
import jss.multioptions.versionTitle.v1_8;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Event implements Listener {
	private MultiOptions plugin;
	public Event(MultiOptions plugin) {
		this.plugin=plugin;
	}
	
	@EventHandler
	public void join(PlayerJoinEvent event) {
		final Player jugador=event.getPlayer();
		FileConfiguration config= plugin.getConfig();
		final String path="Info.Lobby.x";
		// Only the x key is checked; the other lobby keys are expected to be stored alongside it,
		// as the lobby command also reads them.
		if(config.contains(path)) {
			// Coordinates are kept as text and parsed, so a stored "12.5" becomes 12.5.
			double  x = Double.valueOf(config.getString("Info.Lobby.x"));
			double y= Double.valueOf(config.getString("Info.Lobby.y"));
			double z= Double.valueOf(config.getString("Info.Lobby.z"));
			float yaw =Float.valueOf(config.getString("Info.Lobby.yaw")) ;
			float pitch =Float.valueOf(config.getString("Info.Lobby.pitch")) ;
			// The world is resolved by its name on the running server.
			World world = plugin.getServer().getWorld(config.getString("Info.Lobby.world"));
			Location l = new Location(world, x, y, z, yaw, pitch);
			jugador.teleport(l);
		}
		final String path2= "Config.Welcome";
		// Only the exact text "true" turns a setting on; any other value leaves it off.
		if(config.getString(path2).equals("true")) {
		List<String> mensaje = plugin.getUtils().Wmessage();
		// Each welcome line has <player> replaced, so "Hola <player>" for Steve becomes "Hola
		// Steve" before colour codes are applied.
		for(int i=0;i<mensaje.size();i++){
		String texto=mensaje.get(i);
		jugador.sendMessage(Utils.color(texto.replaceAll("<player>", jugador.getName())));	
		}
	    }
		
		// The update notice goes only to operators, and only when the running version text differs
		// from the latest one.
		if( jugador.isOp() && !plugin.getVersion().equals(plugin.getLatestVersion())) {
		final	FileConfiguration config1=plugin.getConfig();
			final String path1="Config.Update";
		if(config1.getString(path1).equals("true")) {
			jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &aA hay una Nueva version!!&6&l["+"&b&l"+plugin.getLatestVersion()+"&6&l]&a descargar aqui &b https://www.spigotmc.org/resources/multi-options-1-8-x-1-12-x.53655/ "));	
		}
		}
	}
	@EventHandler
	public void inJoin(PlayerJoinEvent e) {
		Player jugador=e.getPlayer();
		FileConfiguration config =plugin.getConfig();
		final String path="Config.Mensaje-Join_P";
		if(config.getString(path).equals("true")) {
			String join = plugin.getUtils().Jmessage();
			// The <Join> placeholder in the template is replaced with the player's name.
			e.setJoinMessage(Utils.color(join.replaceAll("<Join>", jugador.getName())));
	}
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player jugador=e.getPlayer();
		FileConfiguration config =plugin.getConfig();
		final String path="Config.Mensaje-Quit_P";
		if(config.getString(path).equals("true")) {
			String quit=plugin.getUtils().Qmessage();
			e.setQuitMessage(Utils.color(quit.replaceAll("<Quit>", jugador.getName())));
		}
	}
	
	@EventHandler
	public void DJoin(PlayerJoinEvent e) {
		FileConfiguration config =plugin.getConfig();
		final String path="Config.Disable-Join";
		if(config.getString(path).equals("true")) {
			// A null join message suppresses the join broadcast entirely.
			e.setJoinMessage(null);
		}
	}
	@EventHandler
	public void DQuit(PlayerQuitEvent e) {
		FileConfiguration config =plugin.getConfig();
		final String path="Config.Disable-Quit";
		if(config.getString(path).equals("true")) {
			// A null quit message suppresses the quit broadcast entirely.
			e.setQuitMessage(null);
		}
	}
	@EventHandler
	public void sjoin(PlayerJoinEvent e) {
		Player jugador=e.getPlayer();
		FileConfiguration config =plugin.getConfig();
		final String path="Title.Title";
		final String t = config.getString("Title.title");
		final String st=config.getString("Title.subtitle");
		// Fade-in, stay and fade-out are parsed from text on every join, even when the title is
		// switched off.
		final int fn = Integer.valueOf(config.getString("Title.fadein"));
		final int sy = Integer.valueOf(config.getString("Title.stay"));
		final int ft = Integer.valueOf(config.getString("Title.fadeout"));
		if(config.getString(path).equals("true")) {
			 {
				 // The title fills <Name> and the subtitle fills <Player>, and both are sent with
				 // the three timing values in that order.
				 v1_8.sendTitle(jugador, Utils.color(t.replaceAll("<Name>",jugador.getName())) , Utils.color(st.replaceAll("<Player>", jugador.getName())), fn,sy,ft);
				}
			}
		}
	}
