// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	public Player killer;
	public boolean canPickupItems = true;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public Player getKiller() {
		return killer;
	}

	public void setCanPickupItems(boolean pickup) {
		canPickupItems = pickup;
	}
}
