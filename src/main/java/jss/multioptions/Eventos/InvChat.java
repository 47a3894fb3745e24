/*
 * Builds a nine-slot test menu and handles clicks in any inventory whose title matches that
 * menu's. openinv places one named item with lore in slot 0. ClickInv cancels every click inside
 * the menu so nothing can be taken out, and for slot 0 it floods chat and closes the menu.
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

public class InvChat implements Listener
{
  private MultiOptions plugin;
  
  public InvChat(MultiOptions plugin)
  {
    this.plugin = plugin;
  }
  
  public void openinv(Player jugador){
    
    Inventory inv = Bukkit.createInventory(null , 9 , Utils.color("&a&lTest"));
    // Item built from numeric type id 1 with an amount of 1.
    ItemStack item = new ItemStack(1,1);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(Utils.color("&6&lHola"));
    List<String> lore = new ArrayList<String>();
    lore.add("Test");
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(0, item);
    jugador.openInventory(inv);
  }
  
  @EventHandler
  public void ClickInv(InventoryClickEvent e){
    String name = Utils.color("&a&lTest");
    String name1 = Utils.colorless(name);
    // Titles are compared after Utils.colorless and ignoring case, so any inventory whose title
    // has the same text is treated as this menu.
    if(Utils.colorless(e.getInventory().getName()).equalsIgnoreCase(name1)){
      
      // Empty slots, air and shift clicks are cancelled before getWhoClicked is cast or the item
      // meta is read.
      if(e.getCurrentItem() == null || e.getSlotType() == null || e.getCurrentItem().getType() == Material.AIR || e.isShiftClick()){
          e.setCancelled(true); return;}
      
      if(!e.getCurrentItem().hasItemMeta()){e.setCancelled(true); return;}
      
      Player jugador = (Player) e.getWhoClicked();
      e.setCancelled(true);
      
      
      // Slots other than 0 get only the cancellation done above.
      switch(e.getSlot()){
      
      case 0:
      	// The clicker gets one empty line first; the broadcast below then reaches every online
      	// player.
      	jugador.sendMessage("");
      	// Push the chat out of view with empty lines
      	for(int i=0; i < 100; i++)
      	  Bukkit.broadcastMessage("");
      	jugador.closeInventory();
      	break;
      	 
      case 2:
      	 
      	  break;
      	
      }
      
      
    }
  }
  
}
