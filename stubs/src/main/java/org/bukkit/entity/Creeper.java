// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Entity {
	public Creeper(Location location) { super(EntityType.CREEPER, location); }
}
