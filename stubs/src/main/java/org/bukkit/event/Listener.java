// Stand-in for part of the Minecraft server: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
