// Stand-in for part of the Minecraft server: a connected player; what the player's client would show is printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * Keeps one player's state and prints what its client would show; health reaching zero fires
 * PlayerDeathEvent, and Spigot.respawn restores the player at spawn.
 */
public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<Player>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private boolean dead;
	/** The player whose hit last went through since this one spawned. */
	public Player killer;

	public Player(String name, Set<String> permissions) {
		super("PLAYER", Bukkit.world.getSpawnLocation());
		this.name = name;
		this.permissions = permissions;
	}

	/** Prints what this player's client shows. */
	public void show(String what) {
		System.out.println("[" + name + "] " + what);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		show("chat: " + message);
	}

	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			show("not teleported: the place has no world");
			return false;
		}
		location = to.clone();
		show("teleported to " + location);
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		show("game mode " + gameMode);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The stand-in's client shows the inventory as it is: nothing to send. */
	public void updateInventory() {
	}

	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other))
			show("can't see " + other.name);
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other))
			show("can see " + other.name + " again");
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public boolean isDead() {
		return dead;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Unlike Bukkit, which throws IllegalArgumentException for health outside zero to maximum,
	 * this stub takes any value.
	 */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !dead)
			die();
	}

	public void damage(double amount) {
		double left = Math.max(0, health - amount);
		show("health " + left);
		setHealth(left);
	}

	private void die() {
		dead = true;
		show("died");
		PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
		Bukkit.getPluginManager().callEvent(event);
		if (event.getDeathMessage() != null)
			Bukkit.broadcastMessage(event.getDeathMessage());
		if (!event.getKeepInventory()) {
			inventory.clear();
			inventory.setArmorContents(null);
		}
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * This stub ignores location, volume and pitch, while Bukkit plays the sound at that place
	 * with them.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("hears " + sound);
	}

	public void setVelocity(Vector velocity) {
		show("velocity " + velocity);
	}

	/** Shows the tab list: each online player's team prefix and name. */
	public void setScoreboard(Scoreboard board) {
		List<String> tab = new ArrayList<String>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			tab.add(board.prefix(p.name) + p.name);
		}
		show("tab list " + tab);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		/** Brings a dead player back at the world's spawn; does nothing for one alive. */
		public void respawn() {
			if (!dead)
				return;
			dead = false;
			health = 20;
			killer = null;
			location = location.getWorld().getSpawnLocation();
			show("respawned");
			Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(Player.this));
		}
	}
}
