// Stand-in for part of the Minecraft server: the game modes KnockPvP uses.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, SPECTATOR
}
