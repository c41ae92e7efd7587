// Stand-in for part of the Minecraft server: a shot arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {

	public Arrow(Location location) {
		super("ARROW", location);
	}
}
