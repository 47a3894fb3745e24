// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner() { return owner; }

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
