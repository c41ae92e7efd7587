// Stand-in for part of the Minecraft server: a world of blocks (AIR where none was set) and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;

public class World {

	private final String name;
	public final Map<String, Material> blocks = new HashMap<String, Material>();
	public final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0, 0, 0);
	}
}
