/*
 * Builds a test menu: initialize must run first to set the title and a shared 36-slot template,
 * gui fills that template through Utils.createItem and returns a fresh titled inventory copying
 * its contents, and Clicker messages a player whose clicked item is named Test.
 */
package jss.multioptions.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TestUI {
    public static Inventory inv;
    public static String inv_Name;
    public static int rows = 36;

    public static void initialize() {
        inv_Name = Utils.color("test");

        inv = Bukkit.createInventory(null, rows);
    }

    public static Inventory gui(Player player) {
        Inventory toReturn = Bukkit.createInventory(null, rows, inv_Name);

        Utils.createItem(inv, 4, 1, 1, "Test", "test jkfhgdkj", "gfdhghkj");

        toReturn.setContents(inv.getContents());
        return toReturn;
    }

    public static void Clicker(Player player, int slot, ItemStack click, Inventory inv) {
        if (click.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.color("Test"))) {
            Utils.sendColorMessage(player,"&6Test click 10.008");
        }
    }
}
