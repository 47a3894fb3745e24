/*
 * Builds an admin chest menu whose size and title come from the plugin config, and reacts to
 * clicks in any inventory whose title matches that configured title. The menu is recognised only
 * by its title: both methods read "Inv.Admin.Name", and the click handler compares it to the
 * clicked inventory's name with color codes stripped and case ignored. A click on slot 0 opens the
 * gamemode submenu from GameMode.
 */
package jss.multioptions2.listener.ivn;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.listener.ivn.subinv.GameMode;
import jss.multioptions2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Admin implements Listener {
	
	private MultiOptions2 plugin;
	
	public Admin (MultiOptions2 plugin) {
		this.plugin = plugin;
	}
	
	public void adminpanel(Player p) {
	    FileConfiguration cfg = plugin.getConfig();
		// The size comes from config as a string, so a missing or non-numeric value makes parseInt
		// throw, and Bukkit rejects chest sizes that are not a multiple of 9 (for example, "27"
		// gives three rows).
		int Slop = Integer.parseInt(cfg.getString("Inv.Admin.Slop"));
		String name = cfg.getString("Inv.Admin.Name");
		name = Utils.color(name);
		
		Inventory inv = Bukkit.createInventory(null, Slop, name);
        ItemStack item = new ItemStack(Material.STONE, 2);
        ItemMeta meta = item.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);
        inv.setItem(0, item);
        
		// The second stack reuses the meta built for the first, so both carry the hidden-attribute
		// flag.
		item = new ItemStack(Material.STONE, 3);
        item.setItemMeta(meta);
        inv.setItem(1, item);

	    p.openInventory(inv);
	}
	   @EventHandler
	    public void click(InventoryClickEvent e) {
		    FileConfiguration cfg = plugin.getConfig();
		   String name = cfg.getString("Inv.Admin.Name");
		   name = Utils.color(name);
		   // Coloring and then stripping turns "&cAdmin" into plain "Admin", which can then match
		   // a stripped inventory title.
		   name = Utils.colorless(name);
	        if(Utils.colorless(e.getInventory().getName()).equalsIgnoreCase(name)) {
	            // Clicks on empty slots or air, and all shift-clicks, are cancelled before
	            // anything else is checked.
	            if(e.getCurrentItem() == null || e.getSlotType() == null || e.getCurrentItem().getType() == Material.AIR || e.isShiftClick()) {
	                e.setCancelled(true);
	                return;
	            }
	            // An item without meta returns here before the click is cancelled.
	            if(!e.getCurrentItem().hasItemMeta()) return;
	            Player player = (Player) e.getWhoClicked();
	            e.setCancelled(true);
	            // The slot is the index inside the clicked inventory, matching the positions set
	            // in adminpanel.
	            switch(e.getSlot()) {
	            case 0:
		           GameMode gamemode = new GameMode(plugin);
		           gamemode.gamemode(player);
	               break;
	            case 1:
	               e.getSlot();
		           e.setCancelled(true);
	               break;
	            default:
	            	break;
	            }
	        }
	    }
}
