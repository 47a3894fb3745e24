/*
 * Builds chest-style menus and reacts to clicks in them. Settings opens a 27-slot "Panel" framed
 * with glass panes; Gamemode opens a 9-slot menu with two items, and Dificulty builds the same
 * menu under the same title. ClickPanel recognises the menus by a null holder and a
 * colour-stripped title, cancels every click in them so no item can be moved, and maps
 * top-inventory slot numbers to actions. Panel slot 10 leads to the game-mode menu, whose slots
 * set the player's mode.
 */
package jss.multioptions.events;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvManager implements Listener {

	private MultiOptions plugin;

	public InvManager(MultiOptions plugin) {
		this.plugin = plugin;
		
		Bukkit.getPluginManager().registerEvents(this, plugin);

	}

	@SuppressWarnings("deprecation")
	public void Settings(Player j) {

		// A null holder is what ClickPanel uses to tell these menus from block or entity
		// inventories.
		Inventory inv = Bukkit.createInventory(null, 27, Utils.color("&6&l&nPanel"));


		ItemStack deco = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta dmeta = deco.getItemMeta();
		// Data value 15 picks a colour variant of the pane through the deprecated durability API,
		// hence the suppressed warning.
		deco.setDurability((short) 15);
		deco.setAmount(1);
		// A single-space name shows a blank tooltip instead of the material's name.
		dmeta.setDisplayName(" ");
		deco.setItemMeta(dmeta);

		// Rows 0-8 and 18-26 plus slots 9 and 17 form a frame, leaving 10-16 as the inner row.
		for (int i = 0; i < 9; i++) {

			inv.setItem(i, deco);

		}

		for (int i = 18; i < 27; i++) {

			inv.setItem(i, deco);

		}

		inv.setItem(17, deco);
		
		inv.setItem(9, deco);
		

		j.openInventory(inv);


	}
	
	@SuppressWarnings("deprecation")
	public void Gamemode(Player j) {

		Inventory inv = Bukkit.createInventory(null, 9, Utils.color("&6&l&nGameMode"));


		Utils.getItem(inv, 0, "&aSurvival", 1, 0, Material.ICE, true);


		Utils.getItem(inv, 1, "&aCreativo", 1, 0, Material.BEACON, true);


		j.openInventory(inv);


	}
	@SuppressWarnings("deprecation")
	public void Dificulty(Player j) {

		Inventory inv = Bukkit.createInventory(null, 9, Utils.color("&6&l&nGameMode"));

		
		Utils.getItem(inv, 0, "&aSurvival", 1, 0, Material.ICE, true);
		
		
		Utils.getItem(inv, 1, "&aCreativo", 1, 0, Material.BEACON, true);
	
		
		j.openInventory(inv);


	}
	
	
	@EventHandler
	public void ClickPanel(InventoryClickEvent e) {
		
		
		// The cast assumes only players click inventories.
		Player j = (Player) e.getWhoClicked();
		
		String name0 = Utils.color("&6&l&nPanel");
		String name1 = Utils.colorless(name0);
		
		// Comparing colour-stripped titles makes formatting codes irrelevant to the match.
		if (e.getInventory().getHolder() == null && Utils.colorless(e.getInventory().getName()).equals(name1)) {
			
			
			if (e.getCurrentItem() == null) {

				// Clicks are cancelled in every branch, even on empty slots, so nothing can be
				// taken from or put into the menu.
				e.setCancelled(true);
				return;

			} else if (e.getCurrentItem().getType() == Material.AIR) {

				e.setCancelled(true);
				return;

			} else if (e.getSlotType() == null) {

				e.setCancelled(true);
				return;

			} else {
				
				e.setCancelled(true);
				
				// Clicks in the player's own inventory are cancelled but trigger no action.
				if (e.getClickedInventory().equals(j.getOpenInventory().getTopInventory())) {

				int s = e.getSlot();

				if (s == 10) {
					
					// Opening the game-mode menu replaces the Panel on the player's screen.
					Gamemode(j);

				} else if (s == 11) {
					
					Utils.sendColorMessage(j, "&e1");
					

				}
			
			
				}
				
			}
	  		
			
		}
		
		
		
		String name2 = Utils.color("&6&l&nGameMode");
		String name3 = Utils.colorless(name2);
		
		// The guards below repeat the Panel checks, each sending a short message naming the case
		// that stopped the click.
		if (e.getInventory().getHolder() == null && Utils.colorless(e.getInventory().getName()).equals(name3)) {
			
			
			if (e.getCurrentItem() == null) {

				e.setCancelled(true);
				Utils.sendColorMessage(j, "&c1: Null");
				return;

			} else if (e.getCurrentItem().getType() == Material.AIR) {

				e.setCancelled(true);
				Utils.sendColorMessage(j, "&c1: Air");
				return;

			} else if (e.getSlotType() == null) {

				e.setCancelled(true);
				Utils.sendColorMessage(j, "&c1: Slot");
				return;

			} else {
				
				e.setCancelled(true);
				
				if (e.getClickedInventory().equals(j.getOpenInventory().getTopInventory())) {

					int s = e.getSlot();

				// Slot number selects the mode: 0 survival, 1 creative, 2 spectator, 3 adventure.
				if (s == 0) {
					
					Utils.sendColorMessage(j, "&e1");
					
	
					j.setGameMode(GameMode.SURVIVAL);
					
					
				} else if (s == 1) { 

					Utils.sendColorMessage(j, "&d1");
		
					
					j.setGameMode(GameMode.CREATIVE);
					
					
				} else if (s == 2) {
						
					Utils.sendColorMessage(j, "&a1");

					
					j.setGameMode(GameMode.SPECTATOR);
					
					
				}  else if (s == 3) {
					
					Utils.sendColorMessage(j, "&b1");
					
					j.setGameMode(GameMode.ADVENTURE);
					
					
				}
			}
				
			}
	  		
			
		}
		
		
	}
	
	

}
