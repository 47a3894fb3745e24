// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(int id, int amount) { this(id, amount, (short) 0); }
	public ItemStack(int id, int amount, short damage) { this(byId(id), amount, damage); }

	private static Material byId(int id) {
		Material m = Material.getMaterial(id);
		if (m == null) throw new IllegalArgumentException("No material with id " + id);
		return m;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }

	public ItemMeta getItemMeta() {
		if (meta != null) return meta.clone();
		return type == Material.AIR ? null : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/**
	 * True for any set meta, even an empty one; Bukkit reports only non-empty meta.
	 */
	public boolean hasItemMeta() { return meta != null; }

	/**
	 * Any meta makes stacks dissimilar here, even equal meta; Bukkit compares the metas
	 * themselves.
	 */
	public boolean isSimilar(ItemStack o) {
		return o != null && o.type == type && o.durability == durability && meta == null && o.meta == null;
	}

	@Override public ItemStack clone() {
		ItemStack c = new ItemStack(type, amount, durability);
		c.meta = meta == null ? null : meta.clone();
		return c;
	}
}
