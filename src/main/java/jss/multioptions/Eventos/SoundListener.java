/*
 * When a player without multi.sound joins, plays the sound named in Config.Sound to every online
 * player, the joiner included. If the name does not match a Sound constant, a few coloured error
 * lines are sent to the console instead.
 */
package jss.multioptions.Eventos;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SoundListener implements Listener
{
  private MultiOptions plugin;
  
  public SoundListener(MultiOptions plugin)
  {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void sound(PlayerJoinEvent e)
  {
    Player jugador = e.getPlayer();
    // The permission only stops this player's join from triggering the sound; holders still hear
    // sounds set off by others.
    if (!jugador.hasPermission("multi.sound")) {
      FileConfiguration config = this.plugin.getConfig();
      String path1 = config.getString("Config.Sound");
      try
      {
        // valueOf needs the exact enum constant name; an unknown name throws
        // IllegalArgumentException, which is caught below.
        Sound sound = Sound.valueOf(path1);
        for (Player player : Bukkit.getOnlinePlayers()) {
          // Played at each listener's own location with volume 0.5 and pitch 1.0, so every player
          // hears it as if it came from where they stand.
          player.playSound(player.getLocation(), sound, 0.5F, 1.0F);
        }
      } catch (IllegalArgumentException e1) {
        // The rejected name is shown in brackets so the bad config value can be found.
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l[&b" + this.plugin.nombre + "&6&l]&7 There is a sound error &c[" + path1 + "]&7, verifies in what version you are !!"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l[&b" + this.plugin.nombre + "&6&l]&6 The sounds change from 1.9 up for more help in the sounds you see in these pages."));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l[&b" + this.plugin.nombre + "&6&l]&6 1.9 up: https://hub.spigotmc.org/javadocs/spigot/org/bukkit/Sound.html"));
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l[&b" + this.plugin.nombre + "&6&l]&6 1.8 for bass: https://github.com/example-user/Spigot-1.8/blob/master/org/bukkit/Sound.java"));
      }
    }
  }
}
