// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private Location location;
	private String customName;
	private float fallDistance;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() { return type; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }

	public boolean teleport(Location to) {
		if (to.getWorld() != null) location = to.clone();
		return true;
	}

	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	/**
	 * Does nothing here; in Bukkit this decides whether the custom name shows above the entity.
	 */
	public void setCustomNameVisible(boolean visible) { }
	public float getFallDistance() { return fallDistance; }
	public void setFallDistance(float distance) { fallDistance = distance; }

	public void remove() {
		if (getWorld() != null) getWorld().remove(this);
	}
}
