// Stand-in for the server API: only what the plug-ins call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

import stubs.StandInServer;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	private long time;
	private boolean storm, thundering;

	public World(String name) { this.name = name; }
	public String getName() { return name; }

	public void setTime(long time) {
		this.time = time;
		StandInServer.emit(name + " time: " + time);
	}

	public void setStorm(boolean storm) {
		WeatherChangeEvent e = new WeatherChangeEvent(this, storm);
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) {
			StandInServer.emit("WeatherChangeEvent cancelled");
			return;
		}
		this.storm = storm;
		StandInServer.emit(name + " storm: " + storm);
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		StandInServer.emit(name + " thundering: " + thundering);
	}

	/**
	 * Always 0, 64, 0 in this stub; Bukkit returns the world's own spawn point.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<>(entities);
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this) all.add(p);
		}
		return all;
	}

	public Entity spawnEntity(Location l, EntityType type) {
		Location at = new Location(this, l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		Entity e = type == EntityType.ARMOR_STAND ? new ArmorStand(at) : type == EntityType.CREEPER ? new Creeper(at)
				: type == EntityType.WITHER ? new Wither(at) : type == EntityType.DROPPED_ITEM ? new Item(at, new ItemStack(Material.STONE)) : null;
		// Only four types spawn in this stub and the rest throw, whereas Bukkit spawns other mobs
		// too.
		if (e == null) throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
		entities.add(e);
		StandInServer.emit(name + " spawns " + type + " at " + at.getX() + " " + at.getY() + " " + at.getZ());
		return e;
	}

	public void remove(Entity e) {
		if (entities.remove(e)) {
			String n = e.getCustomName();
			StandInServer.emit(name + " removes " + e.getType() + (n == null ? "" : " \"" + n + "\""));
		}
	}
}
