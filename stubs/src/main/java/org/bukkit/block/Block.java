// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Material type;
	private final Location location;

	public Block(Material type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public Material getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
}
