// Stand-in for part of the Minecraft server: Bukkit's entry point, over the one running stand-in server's state.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	public static World world;
	public static List<Player> players;
	public static Map<String, Command> commands;
	public static PluginManager pluginManager;
	public static BukkitScheduler scheduler;

	/** Sets up a new server: one empty world named "world", no players, plug-ins, commands or tasks. */
	public static void reset() {
		world = new World("world");
		players = new ArrayList<Player>();
		commands = new HashMap<String, Command>();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static void broadcastMessage(String message) {
		for (Player p : players) {
			p.sendMessage(message);
		}
	}
}
