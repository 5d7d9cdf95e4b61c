// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends LivingEntity {
	public boolean customNameVisible, gravity = true;
	public ItemStack chestplate, helmet, leggings, boots, itemInHand;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	public void setCustomNameVisible(boolean shown) {
		customNameVisible = shown;
	}

	public void setVisible(boolean shown) {
		visible = shown;
	}

	public void setGravity(boolean falls) {
		gravity = falls;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
