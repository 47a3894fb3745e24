/*
 * Applies world-based protections read from plugin.getConfig() on each event: explosion, fall and
 * void damage to players, creeper explosions, the start of weather, item drops, and block breaking
 * and placing in listed worlds. TNT placement is cancelled everywhere for players without its
 * permission. Three handlers listen to EntityDamageEvent and two to BlockPlaceEvent; each filters
 * on its own cause or type and runs independently of the others. Tnt runs at HIGHEST priority,
 * after the normal-priority handlers.
 */
package jss.multioptions.Eventos;

import java.util.List;

import jss.multioptions.MultiOptions;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Protec implements Listener
{
  private MultiOptions plugin;
  
  public Protec(MultiOptions plugin)
  {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void Explocion(EntityDamageEvent e){
    Entity entity = e.getEntity();
    // Only ENTITY_EXPLOSION damage is considered; other damage causes pass through.
    if ((entity instanceof Player) && e.getCause().equals(DamageCause.ENTITY_EXPLOSION)) {
      Player jugador = (Player)entity;
      
      FileConfiguration config = this.plugin.getConfig();
      
      List<String> mundos = config.getStringList("Config.Explocion.Worlds");
      String mundo = jugador.getWorld().getName();
      
      for (int i = 0; i < mundos.size(); i++) {
        if (mundos.get(i).equals(mundo)) {
          e.setCancelled(true);
          return;
        }
      }
    }
  }
  
  @EventHandler
  public void ExCreeper(EntityExplodeEvent e)
  {
    Entity entity = e.getEntity();
    if ((entity instanceof Creeper))
    {
      FileConfiguration config = this.plugin.getConfig();
      String path = "Config.Explocion.Creeper";
      // The value is compared as text, so only exactly "true" in lower case cancels creeper
      // explosions.
      if (config.getString(path).equals("true")) {
        e.setCancelled(true);
      }
    }
  }
  
  @EventHandler
  public void Fall(EntityDamageEvent e){
    Entity entity = e.getEntity();
    
    if ((entity instanceof Player) && e.getCause().equals(DamageCause.FALL)) {
      Player jugador = (Player)entity;
      
      FileConfiguration config = this.plugin.getConfig();
      List<String> mundos = config.getStringList("Config.Fall.Worlds");
      String mundo = jugador.getWorld().getName();
      for (int i = 0; i < mundos.size(); i++) {
        if (mundos.get(i).equals(mundo)) {
          e.setCancelled(true);
          return;
        }
      }
    }
  }
  
  @EventHandler
  public void Weather(WeatherChangeEvent e) {
    // toWeatherState is true only when weather starts, so clearing weather is never cancelled.
    if (e.toWeatherState())
    {
      FileConfiguration config = this.plugin.getConfig();
      List<String> mundos = config.getStringList("Config.Weather.Worlds");
      String mundo = e.getWorld().getName();
      for (int i = 0; i < mundos.size(); i++) {
        if (mundos.get(i).equals(mundo)) {
          e.setCancelled(true);
          return;
        }
      }
    }
  }
  
  @EventHandler
  public void Drop(PlayerDropItemEvent e){
    Player jugador = e.getPlayer();
    if (e.getItemDrop() != null)
    {
      FileConfiguration config = this.plugin.getConfig();
      List<String> mundos = config.getStringList("Config.Drop.Worlds");
      String mundo = jugador.getWorld().getName();
      
      // Players with multi.drop may drop items in any world.
      if(!jugador.hasPermission("multi.drop"))
      {
        for (int i = 0; i < mundos.size(); i++) {
          if (mundos.get(i).equals(mundo)) {
            e.setCancelled(true);
            return;
          }
        }
      }
    }
  }
  
  @EventHandler
  public void Void(EntityDamageEvent e){
    Entity entity = e.getEntity();
    if (((entity instanceof Player)) && (e.getCause().equals(DamageCause.VOID))) {
      Player jugador = (Player)entity;
      FileConfiguration config = this.plugin.getConfig();
      List<String> mundos = config.getStringList("Config.Void.Worlds");
      String mundo = jugador.getWorld().getName();
      // The player name is appended with no separator, so the command must end in a space: "spawn
      // " becomes "spawn Steve".
      String Cmd = config.getString("Config.Void.Command");
      for (int i = 0; i < mundos.size(); i++) {
        if (mundos.get(i).equals(mundo)) {
          // Configured command with the player's name appended, run from the console
          Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Cmd + jugador.getName());
          // Resetting the fall distance keeps the height fallen into the void from turning into
          // fall damage after the command runs.
          jugador.setFallDistance(0.0F);
          e.setCancelled(true);
          return;
        }
      }
    }
  }
  
  /**
   * HIGHEST priority runs after the lower-priority handlers, and the check applies in every world.
   */
  @EventHandler(priority=EventPriority.HIGHEST)
  public void Tnt(BlockPlaceEvent e){
    Player jugador = e.getPlayer();
    if ((!jugador.hasPermission("multi.protec.tnt")) && ((e.getBlockPlaced().getType().equals(Material.TNT))))
      e.setCancelled(true);
  }
  
  @EventHandler
  public void SpawnP(BlockBreakEvent e){
    Player jugador = e.getPlayer();
    if (!jugador.hasPermission("")) {
      FileConfiguration config = this.plugin.getConfig();
      // Worlds listed here cancel breaking for players who fail the permission check above.
      List<String> mundos = config.getStringList("Config.Spawn.Break.Worlds");
      String mundo = jugador.getWorld().getName();
      
      for (int i = 0; i < mundos.size(); i++) {
        if (mundos.get(i).equals(mundo)) {
          e.setCancelled(true);
          return;
        }
      }
    }
  }
  
  /**
   * Same name as the break handler; the parameter type makes it a separate handler for
   * BlockPlaceEvent.
   */
  @EventHandler
  public void SpawnP(BlockPlaceEvent e){
    Player jugador = e.getPlayer();
    if (!jugador.hasPermission("")) {
      FileConfiguration config = this.plugin.getConfig();
      List<String> mundos = config.getStringList("Config.Spawn.Build.Worlds");
      String mundo = jugador.getWorld().getName();
      
      for (int i = 0; i < mundos.size(); i++) {
        if (mundos.get(i).equals(mundo)) {
          e.setCancelled(true);
          return;
        }
      }
    }
  }
}
