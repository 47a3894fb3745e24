/*
 * Opens an 18-slot admin panel with three named entries in slots 1 to 3 and handles clicks on it.
 * clickInv matches the panel by its colourless title and cancels every click. Slot 1 opens a
 * 54-slot inventory of heads for online players, slot 2 opens an empty Gamemode inventory, and
 * slot 3 does nothing further.
 */
package jss.multioptions.Eventos;

import java.util.ArrayList;
import java.util.List;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Inventario2 implements Listener
{
  private MultiOptions plugin;
  
  public Inventario2(MultiOptions plugin)
  {
    this.plugin = plugin;
  }
  
  public void crearInventario(Player jugador){
    
    Inventory inv = Bukkit.createInventory(null , 18, Utils.color("&c&lAdmin Panel"));
    
    ItemStack item = new ItemStack(Material.STONE,1 ,(byte)5);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(Utils.color("&e&nPlayers Online"));
    List<String> lore = new ArrayList<String>();
    lore.add(Utils.color("&a> &7list for players online"));
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(1 , item);
    
    item = new ItemStack(Material.STONE,1 ,(byte)6);
    meta = item.getItemMeta();
    meta.setDisplayName(Utils.color("&e&l&nGamemode"));
    lore = new ArrayList<String>();
    lore.add(Utils.color("&b> &7Select the Game Mode"));
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(2 , item);
    
    item = new ItemStack(Material.STONE,1 ,(byte)6);
    meta = item.getItemMeta();
    meta.setDisplayName(Utils.color("&e&lTest"));
    lore = new ArrayList<String>();
    lore.add(Utils.color("&b> &7Select the Test"));
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(3 , item);
    
    
    jugador.openInventory(inv);
  }
  
  @EventHandler
  public void clickInv(InventoryClickEvent e){
    String nombre = Utils.color("&c&lAdmin Panel");
    String nombre1 = Utils.colorless(nombre);
    
    // Unlike the other menus, this title comparison uses equals, so case must match.
    if(Utils.colorless(e.getInventory().getName()).equals(nombre1)){
      if(e.getCurrentItem() == null || e.getSlotType() == null || e.getCurrentItem().getType() == Material.AIR || e.isShiftClick()){
          e.setCancelled(true); return;}
      
      if(!e.getCurrentItem().hasItemMeta()){e.setCancelled(true); return;}
      
      Player j = (Player) e.getWhoClicked();
      e.setCancelled(true);
      
      // Raw slot numbers count the panel first, so only clicks on the panel's own slots 1 to 3
      // reach these branches.
      if((e.getRawSlot() == 1)){
        Inventory inv = Bukkit.createInventory(null , 54 , Utils.color("&c&lPlayer List"));
        int i = 0;
        // One player head per online player, up to the 54 slots
        for(Player jugador : Bukkit.getOnlinePlayers()){
          // A head item whose owner is set to the online player's name.
          ItemStack cz = new ItemStack(Material.SKULL_ITEM,1 ,(byte)3);
          SkullMeta meta = (SkullMeta) cz.getItemMeta();
          meta.setOwner(jugador.getName());
          cz.setItemMeta(meta);
          inv.setItem(i, cz);
          i++;
          // Stopping at 54 keeps setItem within indices 0 to 53; with 60 players online, slots 0
          // to 53 are filled and the other six players are left out.
          if(i == 54){
            break;
          }
        }
        j.openInventory(inv);  
        return;
      }
      
      
      if((e.getRawSlot() == 2)){
        // Opened with no items, so the player sees an empty 18-slot inventory.
        Inventory inv = Bukkit.createInventory(null , 18, Utils.color("&c&lGamemode"));
      	j.openInventory(inv);  
      	return;
      }
      
      if((e.getRawSlot() == 3)){
        
      	return;
      }
      
      
    }
  }
  
}
