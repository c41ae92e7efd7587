// Stand-in for part of the Minecraft server: the sounds KnockPvP plays.
package org.bukkit;

public enum Sound {
	CHICKEN_EGG_POP, ENDERDRAGON_WINGS
}
