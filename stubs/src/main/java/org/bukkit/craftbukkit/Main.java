// Stand-in for the Minecraft server itself: loads plugins/*.jar, then plays the console's lines as players' actions and time passing.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			handle(line);
		}
	}

	/** A new server in the working folder: one world, named "world", and each plugins/*.jar enabled. */
	public static void start() throws Exception {
		Bukkit.reset();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			load(jar);
		}
	}

	/** Reads the jar's plugin.yml, binds its commands, loads its main class from the jar and enables it. */
	@SuppressWarnings("unchecked")
	private static void load(File jar) throws Exception {
		// the plug-in's classes come from its jar first, as on a server whose class path doesn't hold them
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && findResource(name.replace('.', '/') + ".class") != null)
						c = findClass(name);
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
		if (commands != null) {
			for (String name : commands.keySet()) {
				// In Bukkit a plugin command falls back to its owning plug-in as executor. Here a
				// command has no executor until the plug-in sets one, so running it before then
				// throws.
				Bukkit.commands.put(name, new Command());
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		// Bukkit calls onLoad before onEnable and logs the enabling first. This stub never calls
		// onLoad and prints its line only after onEnable returns.
		plugin.onEnable();
		System.out.println("enabled " + yml.get("name") + " " + yml.get("version"));
	}

	/** Plays one console line; one that can't be played is printed and the server goes on. */
	public static void handle(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				break;
			case "join": {
				Player p = new CraftPlayer(w[1], new HashSet<String>(Arrays.asList(w).subList(2, w.length)));
				Bukkit.players.add(p);
				Bukkit.world.entities.add(p);
				PlayerJoinEvent event = new PlayerJoinEvent(p, "§e" + w[1] + " joined the game");
				Bukkit.getPluginManager().callEvent(event);
				if (event.getJoinMessage() != null)
					Bukkit.broadcastMessage(event.getJoinMessage());
				break;
			}
			case "quit": {
				Player p = player(w[1]);
				PlayerQuitEvent event = new PlayerQuitEvent(p, "§e" + w[1] + " left the game");
				Bukkit.getPluginManager().callEvent(event);
				Bukkit.players.remove(p);
				Bukkit.world.entities.remove(p);
				if (event.getQuitMessage() != null)
					Bukkit.broadcastMessage(event.getQuitMessage());
				break;
			}
			case "move": {
				Player p = player(w[1]);
				Location at = p.location;
				Location to = new Location(Bukkit.world, d(w[2]), d(w[3]), d(w[4]), w.length > 6 ? (float) d(w[5]) : at.getYaw(), w.length > 6 ? (float) d(w[6]) : at.getPitch());
				if (fire(new PlayerMoveEvent(p, to), line))
					p.location = to;
				break;
			}
			case "tick":
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					Bukkit.scheduler.tick();
				}
				break;
			case "look": {
				Player p = player(w[1]);
				List<String> blind = new ArrayList<String>();
				for (Player other : Bukkit.players) {
					if (!other.canSee(p))
						blind.add(other.getName());
				}
				System.out.println(p.getName() + " at " + p.location + ", " + p.getGameMode() + ", health " + p.getHealth() + (p.isDead() ? ", dead" : "") + p.getInventory());
				System.out.println(p.getName() + " can't be seen by " + blind);
				break;
			}
			case "block":
				block(w, 1).setType(Material.valueOf(w[4]));
				break;
			case "place": {
				Block b = block(w, 2);
				Material was = b.getType();
				b.setType(Material.valueOf(w[5]));
				if (!fire(new BlockPlaceEvent(player(w[1]), b), line))
					b.setType(was);
				break;
			}
			case "break": {
				Block b = block(w, 2);
				if (fire(new BlockBreakEvent(player(w[1])), line))
					b.setType(Material.AIR);
				break;
			}
			case "hit": {
				Player victim = player(w[2]);
				// Bukkit fires EntityDamageByEntityEvent for a player's attack. This stub fires a
				// plain EntityDamageEvent and sets the victim's killer field itself, just before
				// applying the damage.
				if (fire(new EntityDamageEvent(victim, DamageCause.ENTITY_ATTACK), line)) {
					victim.killer = player(w[1]);
					victim.damage(d(w[3]));
				}
				break;
			}
			case "damage": {
				Player p = player(w[1]);
				if (fire(new EntityDamageEvent(p, DamageCause.valueOf(w[2])), line))
					p.damage(d(w[3]));
				break;
			}
			case "shoot": {
				Player p = player(w[1]);
				if (fire(new EntityShootBowEvent(p), line))
					Bukkit.world.entities.add(new Arrow(p.getLocation()));
				break;
			}
			case "drop": {
				Player p = player(w[1]);
				if (fire(new PlayerDropItemEvent(p), line))
					Bukkit.world.entities.add(new Entity("ITEM", p.getLocation()));
				break;
			}
			case "pickup":
				fire(new PlayerPickupItemEvent(player(w[1])), line);
				break;
			case "click":
				fire(new InventoryClickEvent(player(w[1])), line);
				break;
			case "hunger":
				player(w[1]);
				fire(new FoodLevelChangeEvent(), line);
				break;
			case "weather":
				fire(new WeatherChangeEvent(), line);
				break;
			case "gamemode":
				player(w[1]).setGameMode(GameMode.valueOf(w[2]));
				break;
			case "spawn": {
				Location at = new Location(Bukkit.world, d(w[2]), d(w[3]), d(w[4]), 0, 0);
				Bukkit.world.entities.add(w[1].equals("ARROW") ? new Arrow(at) : new Entity(w[1], at));
				break;
			}
			default: {
				if (w.length < 2 || !w[1].startsWith("/"))
					throw new IllegalArgumentException("unknown line");
				Player p = player(w[0]);
				String label = w[1].substring(1);
				Command command = Bukkit.commands.get(label);
				if (command == null)
					p.sendMessage("Unknown command /" + label);
				else
					command.execute(p, label, Arrays.copyOfRange(w, 2, w.length));
			}
			}
		} catch (RuntimeException e) {
			System.out.println("cannot play '" + line + "': " + e);
		}
	}

	/** Hands the event to the plug-ins and says whether it went through. */
	private static boolean fire(Event event, String line) {
		Bukkit.getPluginManager().callEvent(event);
		System.out.println(line.trim() + (event.isCancelled() ? ": cancelled" : ": went through"));
		return !event.isCancelled();
	}

	/** The online player of that name. */
	public static Player player(String name) {
		for (Player p : Bukkit.players) {
			if (p.getName().equals(name))
				return p;
		}
		throw new IllegalArgumentException("no player " + name + " is online");
	}

	private static Block block(String[] w, int i) {
		return new Block(Bukkit.world, Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	private static double d(String number) {
		return Double.parseDouble(number);
	}
}
