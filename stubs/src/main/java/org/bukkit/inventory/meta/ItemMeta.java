// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = new HashSet<>();

	public String getDisplayName() { return displayName; }
	/**
	 * True even for an empty name; Bukkit treats an empty name as none.
	 */
	public boolean hasDisplayName() { return displayName != null; }
	public void setDisplayName(String name) { displayName = name; }
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
	public void addItemFlags(ItemFlag... add) { flags.addAll(Arrays.asList(add)); }

	@Override public ItemMeta clone() {
		try {
			ItemMeta m = (ItemMeta) super.clone();
			m.lore = getLore();
			m.flags = new HashSet<>(flags);
			return m;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
