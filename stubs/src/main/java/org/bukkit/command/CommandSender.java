// Stand-in for part of the Minecraft server: who types a command.
package org.bukkit.command;

/**
 * Empty here. Bukkit's declares sendMessage and permissions.
 */
public interface CommandSender {
}
