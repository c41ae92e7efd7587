// Stand-in for part of the Minecraft server: the server's own player, with its network handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Set<String> permissions) {
		super(name, permissions);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
