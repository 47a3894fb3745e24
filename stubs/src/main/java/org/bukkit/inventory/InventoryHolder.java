// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
