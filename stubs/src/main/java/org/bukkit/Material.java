// Stand-in for part of the Minecraft server: the materials KnockPvP uses.
package org.bukkit;

public enum Material {
	AIR, ARROW, BOW, CHAINMAIL_LEGGINGS, GOLD_BLOCK, GOLD_SWORD, IRON_BOOTS, IRON_CHESTPLATE, IRON_HELMET, REDSTONE_BLOCK, SANDSTONE, STICK
}
