// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	public int id;
	public Location location;
	public boolean visible = true;
	private final EntityType type;
	private String customName;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public EntityType getType() {
		return type;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void teleport(Entity target) {
		location = target.getLocation();
	}

	/** False once the entity is removed from its world. */
	public boolean isValid() {
		return location.getWorld().entities.contains(this);
	}

	public void remove() {
		location.getWorld().entities.remove(this);
	}

	@Override
	public String toString() {
		return id + " " + type + " " + (customName == null ? "-" : "'" + customName + "'") + " at " + location + (visible ? " visible" : " invisible");
	}
}
