// Stand-in for part of the Minecraft server: the block at one place of a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getY() {
		return y;
	}

	public Material getType() {
		Material type = world.blocks.get(toString());
		return type == null ? Material.AIR : type;
	}

	/**
	 * Unlike Bukkit, every change is also printed to the console.
	 */
	public void setType(Material type) {
		world.blocks.put(toString(), type);
		System.out.println("block " + this + " is now " + type);
	}

	/** "X Y Z", which also keys the block in its world. */
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
