// Stand-in for part of the Minecraft server: the base of every event, which a handler may cancel.
package org.bukkit.event;

/**
 * Every event is cancellable here; Bukkit has only Cancellable events.
 */
public class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
