/*
 * Listens for inventory clicks and acts only on the panel whose title matches Inventory.Panel from
 * the inventory config, with color removed from both titles before comparing. Every click that
 * reaches the checks in that panel is cancelled, so items cannot be taken or moved. A click in the
 * top inventory on an item whose display name contains "GameMode Panel" sends a test message to
 * the player and prints it to the console.
 */
package jss.multioptions.events.panels;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class PanelClick implements Listener{

	   private MultiOptions plugin;
	   
			   public PanelClick(final MultiOptions plugin) {

		        this.plugin = plugin;
			 
	        	}

			   
			   @EventHandler
			    public void Panel0(final InventoryClickEvent e) {
				   FileConfiguration config = plugin.getInvConfig();
				   String name = config.getString("Inventory.Panel");
				    String n = Utils.color(name);
				    String ns = Utils.colorless(n);

		        // Comparing colorless forms means color codes in either title don't affect the
		        // match.
		        if (!Utils.colorless(e.getInventory().getName()).equals(ns)) {
		          return;
		        }
		        
		        // Clicks on empty slots are cancelled too, and returning here keeps the null item
		        // from being read below.
		        if (e.getCurrentItem() == null) {
		            e.setCancelled(true);
		            return;
		          }
		        
		        if (e.getSlotType() == null) {
		            e.setCancelled(true);
		            return;
		          }
		        
		        Player j = (Player)e.getWhoClicked();
				          e.setCancelled(true);
				          // Only clicks in the panel itself, not the player's own inventory below
				          // it, are checked for the item, though the cancel above applies to both.
				          if (e.getClickedInventory().equals(j.getOpenInventory().getTopInventory())) {
		            ItemStack im = e.getCurrentItem();
		           
		                // The checks run in this order so getDisplayName is only called on items
		                // that have meta and a display name.
		                if(im.hasItemMeta() && im.getItemMeta().hasDisplayName() && im.getItemMeta().getDisplayName().contains("GameMode Panel")){

		                	j.sendMessage("test inv 1.0");
		                	System.out.print("test inv 1.0");
		                 }
		              }

		    }
	}
