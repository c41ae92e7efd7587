// Stand-in for part of the Minecraft server: the weather is about to change.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
