// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() { return title; }
	public int getSize() { return items.length; }
	public InventoryHolder getHolder() { return holder; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item == null ? null : item.clone(); }

	/**
	 * Every material caps at 64 here; Bukkit uses each material's own maximum stack size.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) { // fills matching stacks (up to 64), then empty slots
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int n = add[i].getAmount();
			for (int s = 0; s < 2 * items.length && n > 0; s++) {
				ItemStack have = items[s % items.length];
				boolean empty = have == null || have.getType() == Material.AIR;
				if (s < items.length ? empty || !have.isSimilar(add[i]) || have.getAmount() >= 64 : !empty) continue;
				ItemStack put = add[i].clone();
				put.setAmount(Math.min(64, n + (empty ? 0 : have.getAmount())));
				n -= put.getAmount() - (empty ? 0 : have.getAmount());
				setItem(s % items.length, put);
			}
			if (n > 0) {
				left.put(i, add[i].clone());
				left.get(i).setAmount(n);
			}
		}
		return left;
	}

	public ItemStack[] getContents() { return items.clone(); }

	/**
	 * Extra entries are ignored; Bukkit throws when given more items than slots.
	 */
	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
	}

	public void clear() { Arrays.fill(items, null); }
}
