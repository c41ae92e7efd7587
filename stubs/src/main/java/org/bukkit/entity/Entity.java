// Stand-in for part of the Minecraft server: a thing in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final String type;
	public Location location;

	public Entity(String type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	public void remove() {
		// Prints a line on removal, which Bukkit does not.
		if (location.getWorld().entities.remove(this))
			System.out.println(type + " removed");
	}
}
