/*
 * Plugin entry point for a knockback PvP server. On enable it registers the listeners and three
 * commands, stores the instance in the static plugin field, and starts a repeating chat broadcast.
 * It then writes a default Config.yml when none exists and schedules an entity cleanup task and a
 * spectator hiding task. The static file and cfg are shared with other classes, such as Items,
 * which reads display names from cfg. The instance must be stored before send() or either
 * scheduler call, since each passes getPlugin() as the owning plugin.
 */
package Knock.HabEinKeks.Main;

import Knock.HabEinKeks.Commands.Create_File;
import Knock.HabEinKeks.Commands.Set;
import Knock.HabEinKeks.Commands.Spec_CMD;
import Knock.HabEinKeks.Listeners.Listeners;
import Knock.HabEinKeks.Listeners.ScoreBoards;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * The path is relative to the server working directory, and cfg is loaded from it when the
	 * class is initialised, before onEnable runs.
	 */
	public static File file = new File("plugins//KnockPvP//Config.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static Main plugin;
	
	int i = 0;
	int r = 0;
	
	public static ArrayList<String> messages = new ArrayList<>();
	
	@Override
	public void onEnable() {
		// register() passes this directly, so it can run before the static plugin field is set.
		register();
		
		plugin =this;
		send();
		
		try {
			// Defaults are written only when the file is absent, so an existing file keeps its
			// values and gains no new keys.
			if(!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
				
				cfg.addDefault("prefix", "&8•&7● &6KnockPvP &8»");
				cfg.addDefault("language", "english");
				cfg.addDefault("Message_1", "&6MSG_1");
				cfg.addDefault("Message_2", "&dMSG_2");
				
				cfg.addDefault("Sword", "&6&lSword");
				cfg.addDefault("Stick", "&6&lStick");
				cfg.addDefault("Sandstone", "&6&lBlocks");
				cfg.addDefault("Bow", "&6&lBow");
				cfg.addDefault("Helmet", "&6&lHelmet");
				cfg.addDefault("Boots", "&6&lBoots");
				cfg.addDefault("Chestplate", "&6&lChestplate");
				cfg.addDefault("Leggings", "&6&lLeggings");
				cfg.addDefault("Arrow", "&6&lArrow");

//	RANKS 		
				cfg.addDefault("Rank1", "&4Owner &7× ");
				cfg.addDefault("Rank2", "&4Admin &7× ");
				cfg.addDefault("Rank3", "&3Content &7× ");
				cfg.addDefault("Rank4", "&cSrMod &7× ");
				cfg.addDefault("Rank5", "&bSrDev &7× ");
				cfg.addDefault("Rank6", "&bDev &7× ");
				cfg.addDefault("Rank7", "&cMod &7× ");
				cfg.addDefault("Rank8", "&9Sup  &7× ");
				cfg.addDefault("Rank9", "&9JrSup &7× ");
				cfg.addDefault("Rank10", "&eBuilder &7× ");
				cfg.addDefault("Rank11", "&eJrBuild &7× ");
				cfg.addDefault("Rank12", "&dStream &7× ");
				cfg.addDefault("Rank13", "&5YT &7× ");
				cfg.addDefault("Rank14", "&e");
				cfg.addDefault("Rank15", "&6");
				cfg.addDefault("Rank16", "&7");
				
				// copyDefaults makes the added defaults part of the saved contents, so save writes
				// every key above into the new file.
				cfg.options().copyDefaults(true);
				cfg.save(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// removes every entity except players and arrows from the main world
		Bukkit.getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {
			
			@Override
			public void run() {
				// The task is scheduled with a 20 tick delay and a 100 tick period, so it runs
				// about every 5 seconds at the normal 20 ticks per second.
				for(Entity e : Bukkit.getWorld("world").getEntities()) {
					if(!(e instanceof Player)) {
						if(!(e instanceof Arrow)) e.remove();
				}}
			}
		}, 20L, 100L);
		
		// keeps spectators hidden from all players
		Bukkit.getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// This task runs every 20 ticks from the first tick, so a new spectator, or a
					// player who joins later, is hidden again within about a second.
					if(Spec_CMD.spec.contains(all)) {
						for(Player a : Bukkit.getOnlinePlayers()) {
							a.hidePlayer(all);
							all.showPlayer(all);
						}
					}
			}
		}
	}, 0, 20);
}
	
	public static void setActionBar(Player player, String message) {
		CraftPlayer p = (CraftPlayer) player;
		// The message becomes the text field of a JSON chat component, and position byte 2 makes
		// the 1.8 client show it above the hotbar instead of in chat.
		IChatBaseComponent ibc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
		PacketPlayOutChat packet = new PacketPlayOutChat(ibc, (byte) 2);
		p.getHandle().playerConnection.sendPacket(packet);
}
	
	public static void send() {
		// With a period of 6000 ticks, the message reaches every online player about every 5
		// minutes, starting on the first tick.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {

			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage("§c§lTeaming ist verboten und wird mit einem Ban bestraft");
				}
			}
			
		}, 0, 6000);
	}
	
	public void register() {
		Bukkit.getPluginManager().registerEvents(new Listeners(), this);
		Bukkit.getPluginManager().registerEvents(new ScoreBoards(), this);
		getCommand("set").setExecutor(new Set());
		getCommand("spec").setExecutor(new Spec_CMD());
		getCommand("createfile").setExecutor(new Create_File());
	}

	public static Main getPlugin() {
		return plugin;
	}
}
