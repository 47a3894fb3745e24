// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	public ArmorStand(Location location) { super(EntityType.ARMOR_STAND, location); }

	public void setGravity(boolean gravity) { }
	public void setVisible(boolean visible) { }
	public void setRemoveWhenFarAway(boolean remove) { }
}
