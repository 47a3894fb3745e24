/*
 * Builds a 27-slot panel titled from Inventory.Panel in the inventory config and opens it for the
 * given player. Slot 0 gets an item read from Items.Panel.GameMode.Item as Material;amount;data
 * and named from Items.Panel.GameMode.Name. PanelClick recognises this panel by the same config
 * title.
 */
package jss.multioptions.events.panels;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Panels {

	/**
	 * Console sender that receives item error messages.
	 */
	private CommandSender c = Bukkit.getConsoleSender();

	
	private MultiOptions plugin;
	
	public Panels(final MultiOptions plugin) {

		this.plugin = plugin;
	}

	public void Panel0(Player j) {
		    FileConfiguration config = plugin.getInvConfig();
		    String title = config.getString("Inventory.Panel");
		      title = Utils.color(title);
		Inventory inv = Bukkit.createInventory(null, 27, Utils.color(title));
		   
		    
		String it = config.getString("Items.Panel.GameMode.Item");
		// For example STONE;2;0 gives a material name, an amount of 2 and a data value of 0.
		String[] s = it.split(";");
		String name = config.getString("Items.Panel.GameMode.Name");
		ItemStack item = null;
        ItemMeta meta = null;
        try {
            Material ma = Material.valueOf(s[0]);
            int am = Integer.valueOf(s[1]);
            int da = Integer.valueOf(s[2]);
            item = new ItemStack(ma, am, (short) da);
            meta = item.getItemMeta();
            meta.setDisplayName(Utils.color(name));
            item.setItemMeta(meta);
            inv.setItem(0, item);
        }
        catch (IllegalArgumentException e) {
            // NumberFormatException is a subclass of IllegalArgumentException, so a bad material
            // name or a bad number both end up here, and the panel still opens with slot 0 left
            // empty.
            Utils.sendColorMessageSender(c, "&6[&b" + plugin.nombre + "&6]&cItem-Error:&b " + s[0] + "&a;&b" + s[1] + "&a;&b" + s[2]);
        }
		
            j.openInventory(inv);
        }
	
	
}
