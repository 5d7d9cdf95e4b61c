// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
// The one world of the stand-in server: it keeps its entities and numbers them from 1.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	private int lastId;

	public Entity spawnEntity(Location location, EntityType type) {
		return add(type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new LivingEntity(type, location));
	}

	public <T extends Entity> T add(T entity) {
		entity.id = ++lastId;
		entities.add(entity);
		return entity;
	}
}
