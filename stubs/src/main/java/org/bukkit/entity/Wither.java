// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wither extends Entity {
	public Wither(Location location) { super(EntityType.WITHER, location); }
}
