/*
 * Builds a 27-slot menu from the GUI configuration and handles clicks on it. crearInventario reads
 * the title, names, lore, ids and amounts under Gui_Settings, puts item 1 in slot 12 and item 2 in
 * slots 13 and 14, then fills a border of glass panes. clickearInventario recognises the menu by
 * the same Gui-name title, cancels clicks inside it, teleports to the stored lobby from slot 12
 * and gives a diamond from slot 14. Because both methods read Gui-name, the title shown when
 * opening is the one matched on click.
 */
package jss.multioptions.Eventos;

import java.util.ArrayList;
import java.util.List;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventario implements Listener
{
  private MultiOptions plugin;
  
  public Inventario(MultiOptions plugin)
  {
    this.plugin = plugin;
  }
  
  public void crearInventario(Player jugador){
    FileConfiguration guijss = this.plugin.getGui();
    
    String nameInv = guijss.getString("Gui_Settings.Gui-name");
    
    String n1 = guijss.getString("Gui_Settings.Item1.Name");
    String l1 = guijss.getString("Gui_Settings.Item1.Lore");
    String n2 = guijss.getString("Gui_Settings.Item2.Name");
    String l2 = guijss.getString("Gui_Settings.Item2.Lore");
    
    // Ids and amounts are stored as strings and parsed here; a missing or non-numeric value throws
    // NumberFormatException before the menu is opened.
    int id1 = Integer.parseInt(guijss.getString("Gui_Settings.Item1.Id"));
    int ca1 = Integer.parseInt(guijss.getString("Gui_Settings.Item1.Amount"));
    int id2 = Integer.parseInt(guijss.getString("Gui_Settings.Item2.Id"));
    int ca2 = Integer.parseInt(guijss.getString("Gui_Settings.Item2.Amount"));
    
    // 27 slots are three rows of nine, so slots 12, 13 and 14 are the centre of the middle row.
    Inventory inv = Bukkit.createInventory(null , 27, Utils.color(nameInv));
    
    ItemStack item = new ItemStack(id1 , ca1);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(Utils.color(n1));
    // Each item gets exactly one lore line, taken from the single Lore string.
    List<String> lore = new ArrayList();
    lore.add(Utils.color(l1));
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(12, item);
    
    item = new ItemStack(id2 ,ca2);
    meta = item.getItemMeta();
    meta.setDisplayName(Utils.color(n2));
    lore = new ArrayList();
    lore.add(Utils.color(l2));
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(14, item);
    
    item = new ItemStack(id2 ,ca2);
    meta = item.getItemMeta();
    meta.setDisplayName(Utils.color(n2));
    lore = new ArrayList();
    lore.add(Utils.color(l2));
    meta.setLore(lore);
    item.setItemMeta(meta);
    inv.setItem(13, item);
    
    // Border of stained glass panes around the items
    ItemStack deco = new ItemStack(Material.STAINED_GLASS_PANE,1,(byte)9);
    // Top row is slots 0 to 8 and bottom row 18 to 26; slots 9 and 17 close the middle row,
    // leaving 10, 11, 15 and 16 empty.
    for(int i=0; i < 9; i++)
      inv.setItem(i, deco);
    
    for(int i=18; i < 27; i++)
      inv.setItem(i, deco);
    
    inv.setItem(9, deco);
    inv.setItem(17, deco);
    
    
    jugador.openInventory(inv);
  }
  
  
  @EventHandler
  public void clickearInventario(InventoryClickEvent event){
    FileConfiguration guijss = this.plugin.getGui();
    FileConfiguration messages = this.plugin.getMessages();
    
    String Ninv = guijss.getString("Gui_Settings.Gui-name");
    String nn = Utils.color(Ninv);
    String nn2 = Utils.colorless(nn);
    
    // The configured title is coloured and then stripped, so the colourless title texts are
    // compared, ignoring case.
    if(Utils.colorless(event.getInventory().getName()).equalsIgnoreCase(nn2))
    {
      if(event.getCurrentItem() == null || event.getSlotType() == null || event.getCurrentItem().getType() == Material.AIR || event.isShiftClick()){
          event.setCancelled(true);return;}
      
      if(event.getCurrentItem().hasItemMeta())
       { 
         Player jugador = (Player) event.getWhoClicked();
         event.setCancelled(true);
         
         // Raw slots number the top inventory first, so 12 and 14 only match inside the menu; the
         // player's own inventory below starts at raw slot 27.
         switch(event.getRawSlot())
         {
         case 12:
           FileConfiguration config = this.plugin.getConfig();
           // Only the x key is checked; once it exists, y, z, yaw, pitch and world are read
           // without further checks.
           if (config.contains("Info.Lobby.x"))
           {
             // Coordinates are stored as strings and parsed with Double.valueOf, for example
             // "100.5" gives 100.5.
             double x = Double.valueOf(config.getString("Info.Lobby.x")).doubleValue();
             double y = Double.valueOf(config.getString("Info.Lobby.y")).doubleValue();
             double z = Double.valueOf(config.getString("Info.Lobby.z")).doubleValue();
         
             float yaw = Float.valueOf(config.getString("Info.Lobby.yaw")).floatValue();
             float pitch = Float.valueOf(config.getString("Info.Lobby.pitch")).floatValue();
         
             // The world is looked up by its stored name.
             World world = this.plugin.getServer().getWorld(config.getString("Info.Lobby.world"));
         
             Location l = new Location(world, x, y, z, yaw, pitch);
         
             jugador.teleport(l);
           }
           // With no lobby stored the click is still cancelled and nothing else happens.
           return;
           
         case 14:
           
            // multi.* is checked explicitly alongside multi.test.
            if(jugador.hasPermission("multi.test") || jugador.hasPermission("multi.*")){
              ItemStack item =  new ItemStack(Material.DIAMOND,1);
              // addItem returns what did not fit and that result is not used, so with a full
              // inventory no diamond is given.
              jugador.getInventory().addItem(item);
            }else
            {
              String Nperm = messages.getString("Messages.Noperm");
              jugador.sendMessage(Utils.color(Nperm));
            }
           return;
         }
       }else
       {
         // Items without meta, such as the border panes built above, land here and are only
         // cancelled.
         event.setCancelled(true);return;
       }
    }
    
  }
  
}
