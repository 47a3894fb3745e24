/*
 * Cancels block breaking, block placing and player-versus-player damage in the worlds listed in
 * plugin.getConfig(), unless the acting player holds the permission for that action. Each of the
 * three handlers reads its world list and the shared Messages.Protection reply from the plugin on
 * every event rather than caching them. On a world match it cancels the event, sends the coloured
 * reply to the player and stops scanning.
 */
package jss.multioptions.Eventos;

import java.util.List;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BlockEvents implements Listener
{
  /**
   * Source of both the main configuration and the messages configuration, which every handler
   * reads again on each event.
   */
  private MultiOptions plugin;
  
  public BlockEvents(MultiOptions plugin)
  {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void Pblock(BlockBreakEvent e){
    Player jugador = e.getPlayer();
    FileConfiguration config = plugin.getConfig();
    FileConfiguration mesages = plugin.getMessages();
    
    // The key is spelled "detroy_blocks" in the code, so the config file must use that exact
    // spelling. A missing key gives an empty list, which blocks nothing.
    List<String> mundos = config.getStringList("Protection.detroy_blocks");
    String mundo = jugador.getWorld().getName();
    String msg = mesages.getString("Messages.Protection");
    
    // Permission holders skip the world scan entirely, so they are never cancelled or messaged.
    if(!jugador.hasPermission("multi.antibreak"))
    {
      for(int i = 0 ; i < mundos.size() ; i++)
      {
        // World names are compared with String.equals, so case must match exactly.
        if(mundos.get(i).equals(mundo))
        {
          e.setCancelled(true);
          jugador.sendMessage(Utils.color(msg));
          // Returning on the first match means a world listed twice still sends only one message.
          return;
        }
      }
    }
  }
  
  @EventHandler
  public void Pbuild(BlockPlaceEvent e){
    Player jugador = e.getPlayer();
    FileConfiguration config = plugin.getConfig();
    FileConfiguration mesages = plugin.getMessages();
    
    List<String> mundos = config.getStringList("Protection.build_worlds");
    String mundo = jugador.getWorld().getName();
    String msg = mesages.getString("Messages.Protection");
    
    if(!jugador.hasPermission("multi.build"))
    {
      for(int i = 0 ; i < mundos.size() ; i++)
      {
        if(mundos.get(i).equals(mundo))
        {
          e.setCancelled(true);
          jugador.sendMessage(Utils.color(msg));
          return;
        }
      }
    }
  }
  
  @EventHandler
  public void Ppvp(EntityDamageByEntityEvent e){
    Entity entidad = e.getDamager();
    Entity entidadA = e.getEntity();
    
    // Only a player hitting a player passes, and the type check makes the cast below valid; a
    // damager of any other entity type is ignored.
    if((entidad != null) && (entidadA != null) && (entidad.getType().equals(EntityType.PLAYER)) && (entidadA.getType().equals(EntityType.PLAYER)))
    {
      Player jugador = (Player)entidad;
      FileConfiguration config = plugin.getConfig();
      FileConfiguration mesages = plugin.getMessages();
      
      List<String> mundos = config.getStringList("Protection.pvp");
      // The attacker's world and the attacker's permission decide, not the victim's.
      String mundo = jugador.getWorld().getName();
      String msg = mesages.getString("Messages.Protection");
      
      if(!jugador.hasPermission("multi.antipvp"))
      {
        for(int i = 0 ; i < mundos.size() ; i++)
        {
          if(mundos.get(i).equals(mundo))
          {
            e.setCancelled(true);
            jugador.sendMessage(Utils.color(msg));
            return;
          }
        }
      }
    } 
  }
}
