// Stand-in for part of the Minecraft server: a player's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
