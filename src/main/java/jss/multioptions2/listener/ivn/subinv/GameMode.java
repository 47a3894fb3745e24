/*
 * Builds and opens a one-row, 9-slot gamemode menu. Three named stone items labelled Survival,
 * Spectator and Creative sit at slots 1, 4 and 7. Stained glass panes fill the other six slots:
 * slot 0 uses data value 14, and slots 2, 3, 5, 6 and 8 use data value 15. Each slot gets a
 * freshly built stack and meta. This class only draws the menu and does not handle clicks in it.
 * The menu is opened from the admin menu's slot 0 handler.
 */
package jss.multioptions2.listener.ivn.subinv;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GameMode {
	
	private MultiOptions2 plugin;
	
	public GameMode(MultiOptions2 plugin) {

		this.plugin = plugin;
		
	}
	
	
	public void gamemode(Player player) {
        // A size of 9 gives a single row, so the slots used below range from 0 to 8.
        Inventory inv = Bukkit.createInventory(null, 9, Utils.color("&b&lGamemode"));
        // The third argument is the item's data or damage value, here 0.
        ItemStack item = new ItemStack(Material.STONE, 1, (short) 0);
        ItemMeta meta = item.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.setDisplayName(Utils.color("&a&lSurvival"));
        item.setItemMeta(meta);
        inv.setItem(1, item);

        item = new ItemStack(Material.STONE, 1, (short) 0);
        meta = item.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.setDisplayName(Utils.color("&e&lSpectator"));
        item.setItemMeta(meta);
        inv.setItem(4, item);
        

        item = new ItemStack(Material.STONE, 1, (short) 0);
        meta = item.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.setDisplayName(Utils.color("&d&lCreative"));
        item.setItemMeta(meta);
        inv.setItem(7, item);
        
        // This pane differs from the other fillers only in its data value, 14 instead of 15.
        ItemStack glasswhite = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta meta2 = glasswhite.getItemMeta();
        meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        // Setting the display name to null removes any custom name, so the pane shows its default
        // item name.
        meta2.setDisplayName(null);
        glasswhite.setItemMeta(meta2);
        inv.setItem(0, glasswhite);
        
        ItemStack glassblack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        ItemMeta meta3 = glassblack.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta3.setDisplayName(null);
        glassblack.setItemMeta(meta3);
        inv.setItem(2, glassblack);
        
        // A new stack and meta are built for every filler slot instead of placing the previous
        // stack again.
        glassblack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        meta3 = glassblack.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta3.setDisplayName(null);
        glassblack.setItemMeta(meta3);
        inv.setItem(3, glassblack);
        
        glassblack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        meta3 = glassblack.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta3.setDisplayName(null);
        glassblack.setItemMeta(meta3);
        inv.setItem(5, glassblack);
        
        glassblack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        meta3 = glassblack.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta3.setDisplayName(null);
        glassblack.setItemMeta(meta3);
        inv.setItem(6, glassblack);
        
        glassblack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        meta3 = glassblack.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta3.setDisplayName(null);
        glassblack.setItemMeta(meta3);
        inv.setItem(8, glassblack);
        

        // Opening this inventory replaces whatever inventory the player currently has open.
        player.openInventory(inv);
}
}
