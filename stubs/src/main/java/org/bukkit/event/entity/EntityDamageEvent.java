// Stand-in for part of the Minecraft server: an entity is about to be hurt.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	public enum DamageCause {
		/**
		 * Only two causes, unlike Bukkit, which has many more.
		 */
		ENTITY_ATTACK, FALL
	}

	private final Entity entity;
	private final DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}
}
