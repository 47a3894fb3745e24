// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

import stubs.StandInServer;

public class PlayerInventory extends Inventory {
	public PlayerInventory(Player owner) { super(owner, 36, "Inventory"); }
	@Override public Player getHolder() { return (Player) super.getHolder(); }

	/**
	 * Also logs each change as an effect line, unlike Bukkit.
	 */
	@Override public void setItem(int slot, ItemStack item) {
		super.setItem(slot, item);
		StandInServer.emit(getHolder().getName() + " inventory slot " + slot + ": " + StandInServer.describe(item));
	}

	@Override public void clear() {
		super.clear();
		StandInServer.emit(getHolder().getName() + " inventory cleared");
	}
}
