// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final SlotType slotType;
	private final int slot;
	private final boolean shift;

	public InventoryClickEvent(InventoryView view, SlotType slotType, int slot, boolean shift) {
		this.view = view;
		this.slotType = slotType;
		this.slot = slot;
		this.shift = shift;
	}

	public Player getWhoClicked() { return view.getPlayer(); }
	public Inventory getInventory() { return view.getTopInventory(); }
	/**
	 * Always the top inventory here; Bukkit gives the bottom one for clicks there and null
	 * outside.
	 */
	public Inventory getClickedInventory() { return view.getTopInventory(); }
	public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }
	public int getSlot() { return slot; }
	public int getRawSlot() { return slot; }
	public SlotType getSlotType() { return slotType; }
	public boolean isShiftClick() { return shift; }
}
