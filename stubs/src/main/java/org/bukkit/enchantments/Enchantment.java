// Stand-in for part of the Minecraft server: the enchantments KnockPvP gives.
package org.bukkit.enchantments;

/**
 * Only five constants here; in Bukkit, Enchantment is a class, not an enum.
 */
public enum Enchantment {
	ARROW_DAMAGE, ARROW_KNOCKBACK, DAMAGE_ALL, KNOCKBACK, PROTECTION_ENVIRONMENTAL
}
