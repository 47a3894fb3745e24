// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event implements Cancellable {
	private final Entity entity;
	private final Location location;

	public EntityExplodeEvent(Entity entity, Location location) {
		this.entity = entity;
		this.location = location;
	}

	public Entity getEntity() { return entity; }
	public Location getLocation() { return location.clone(); }
}
