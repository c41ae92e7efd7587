/*
 * Event handlers that enforce the game rules around three config values read through Loc: the
 * Spawn location, a death height y1 and a build height y2. Join, respawn and a delayed forced
 * respawn after death all teleport to Spawn and hand out the same fixed kit in slots 0 to 3, 7 and
 * 8, plus armour. Weather, hunger, item pickup and drops are always cancelled, while block
 * breaking and inventory clicks work only in creative. Two handlers react to each death and two to
 * each damage event; Bukkit calls all of them, in no order the code fixes.
 */
package Knock.HabEinKeks.Listeners;

import Knock.HabEinKeks.Main.Main;
import Knock.HabEinKeks.Utils.Items;
import Knock.HabEinKeks.Utils.Loc;

import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.util.Vector;

public class Listeners implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage("§f[§a+§f] §a" + p.getName());
		p.teleport(Loc.getLocation("Spawn", Main.cfg));

		p.getInventory().clear();
		// Together with clear(), this leaves nothing but the kit set below.
		p.getInventory().setArmorContents(null);

		// ITEMS
		p.getInventory().setItem(0, Items.createSchwert());
		p.getInventory().setItem(1, Items.createStick());
		p.getInventory().setItem(2, Items.createBow());
		p.getInventory().setItem(7, Items.createSandStone());
		p.getInventory().setItem(8, Items.createSandStone());
		p.getInventory().setItem(3, Items.createArrow());

		p.getInventory().setLeggings(Items.createHose());
		p.getInventory().setBoots(Items.createBoots());
		p.getInventory().setChestplate(Items.createChest());
		p.getInventory().setHelmet(Items.createHelm());
		// Pushes the changed slots to the client; the method is deprecated, hence the suppression
		// on this handler.
		p.updateInventory();
		p.setGameMode(GameMode.SURVIVAL);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage("§f[§c-§f] §c" + p.getName());
	}

	@EventHandler
	public void onWeather(WeatherChangeEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onBow(EntityShootBowEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		// getBlockY floors the height and the test is strict, so shooting is blocked only above
		// y2: with y2 = 80, a player at 80.9 (block 80) may shoot, but at 81.0 may not.
		if (p.getLocation().getBlockY() > Loc.getY("y2", Main.cfg))
			e.setCancelled(true);
		else
			e.setCancelled(false);
	}

	@EventHandler
	public void onLoseFood(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer().getGameMode() == GameMode.CREATIVE)
			e.setCancelled(false);
		else
			e.setCancelled(true);
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if (e.getWhoClicked().getGameMode() == GameMode.CREATIVE)
			e.setCancelled(false);
		else
			e.setCancelled(true);
	}

	@EventHandler
	public void onPickupItems(PlayerPickupItemEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		// Above y2 all damage is cancelled; at or below it only fall damage is, so hits and arrows
		// still hurt.
		if (p.getLocation().getBlockY() > Loc.getY("y2", Main.cfg)) {
			e.setCancelled(true);
		} else {
			if (e.getCause() == DamageCause.FALL)
				e.setCancelled(true);
			else
				e.setCancelled(false);
		}
	}
	/**
	 * Same rule as onDamage; both run for each damage event and set the same cancel flag, so the
	 * outcome matches either one alone.
	 */
	@EventHandler
	public void onDamage2(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		if (p.getLocation().getBlockY() > Loc.getY("y2", Main.cfg)) {
			e.setCancelled(true);
		} else {
			if (e.getCause() == DamageCause.FALL)
				e.setCancelled(true);
			else
				e.setCancelled(false);
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (!p.isDead()) {
			// Compares the destination height, not the block, and inclusively: with y1 = 40,
			// moving to 40.0 already kills. The isDead check skips move events from a player who
			// is already dead.
			if (e.getTo().getY() <= Loc.getY("y1", Main.cfg)) {
				e.getPlayer().setHealth(0.0D);
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onDeath1(PlayerDeathEvent e) {
		// A null message suppresses the server-wide death broadcast; players are told individually
		// below.
		e.setDeathMessage(null);

		Player p = e.getEntity();
		// With no killing player, only the victim gets a message and a sound.
		if (p.getKiller() == null) {
			if (Main.cfg.getString("language").equalsIgnoreCase("german")) {
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§")
						+ "§7Du bist gestorben");
			} else {
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§")
						+ "§7You died");
			}
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
		} else {
			Player k = p.getKiller();
			//math.round um herzen auf eine genauigstimmte untereinheit zu teilen
			double rounded = Math.round(k.getHealth() * 10.0) / 10.0;
			if (Main.cfg.getString("language").equalsIgnoreCase("german")) {
				k.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§") + "§7Du hast " + p.getName() + " getötet");
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§") + "§7Du wurdest von §e" + k.getName() + "§8[§c" + rounded + "§8] §7getötet");
			} else {
				k.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§") + "§7You have killed §e" + p.getName());
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§") + "§7You´ve been killed by §e" + k.getName() + "§8[§c" + rounded + "§8]");
			}

			// ITEMS ON KILL
			k.getInventory().setItem(7, Items.createSandStone());
			k.getInventory().setItem(8, Items.createSandStone());
			k.getInventory().setItem(3, Items.createArrow());

		}
	}

	@EventHandler
	public void onDeath(final PlayerDeathEvent e) {
		final Player p = e.getEntity();
		// With the inventory kept, nothing drops on death; the kit below then overwrites the kept
		// slots.
		e.setKeepInventory(true);
		// Delayed by 2 ticks so the respawn runs after the death event has finished being handled.
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
			@SuppressWarnings("deprecation")
			public void run() {
				// Both calls request a respawn, the packet as if the client had pressed respawn;
				// the resulting respawn is also handled by onRespawn.
				p.spigot().respawn();
				PacketPlayInClientCommand packet = new PacketPlayInClientCommand(
						PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN);
				((CraftPlayer) p).getHandle().playerConnection.a(packet);
				p.teleport(Loc.getLocation("Spawn", Main.cfg));

				// Unlike onRespawn there is no clear(), so slots outside the kit keep what the
				// player carried.
				p.getInventory().setArmorContents(null);

				// ITEMS
				p.getInventory().setItem(0, Items.createSchwert());
				p.getInventory().setItem(1, Items.createStick());
				p.getInventory().setItem(2, Items.createBow());
				p.getInventory().setItem(7, Items.createSandStone());
				p.getInventory().setItem(8, Items.createSandStone());
				p.getInventory().setItem(3, Items.createArrow());

				p.getInventory().setLeggings(Items.createHose());
				p.getInventory().setBoots(Items.createBoots());
				p.getInventory().setChestplate(Items.createChest());
				p.getInventory().setHelmet(Items.createHelm());
			}
		}, 2L);
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		p.teleport(Loc.getLocation("Spawn", Main.cfg));

		p.getInventory().clear();
		p.getInventory().setArmorContents(null);

		// ITEMS
		p.getInventory().setItem(0, Items.createSchwert());
		p.getInventory().setItem(1, Items.createStick());
		p.getInventory().setItem(2, Items.createBow());
		p.getInventory().setItem(7, Items.createSandStone());
		p.getInventory().setItem(8, Items.createSandStone());
		p.getInventory().setItem(3, Items.createArrow());

		p.getInventory().setLeggings(Items.createHose());
		p.getInventory().setBoots(Items.createBoots());
		p.getInventory().setChestplate(Items.createChest());
		p.getInventory().setHelmet(Items.createHelm());
		p.updateInventory();
	}

	@EventHandler
	public void onMove2(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// getLocation returns a copy, so subtracting one from Y reads the block under the feet
		// without moving the player.
		if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.GOLD_BLOCK) {
			// The direction is doubled, then Y is forced to 1: facing straight north, (0, 0, -1)
			// becomes (0, 1, -2). This fires on every move while standing on gold, so the push
			// repeats.
			Vector v = p.getLocation().getDirection().multiply(2).setY(1);
			p.setVelocity(v);
			p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1, 1);
		}
	}

	@EventHandler
	public void onPlace(final BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (e.getBlock().getType() == Material.SANDSTONE) {
			// Inclusive, matching onBow: at exactly y2 placing is allowed, but one block higher it
			// is not.
			if (e.getBlock().getY() <= Loc.getY("y2", Main.cfg)) {
				e.setCancelled(false);
				// At 20 ticks per second, the block turns to redstone after 2 seconds and to air
				// after 2 more, 4 seconds in total. Only sandstone is handled here; other blocks
				// are untouched by this handler.
				Bukkit.getScheduler().runTaskLater(Main.getPlugin(),
						new Runnable() {
							@Override
							public void run() {
								e.getBlock().setType(Material.REDSTONE_BLOCK);
								Bukkit.getScheduler().runTaskLater(
										Main.getPlugin(), new Runnable() {
											@Override
											public void run() {
												e.getBlock().setType(
														Material.AIR);
											}
										}, 2 * 20L);
							}
						}, 2 * 20L);
			} else {
				e.setCancelled(true);
				if (Main.cfg.getString("language").equalsIgnoreCase("german")) {
					p.sendMessage(Main.cfg.getString("prefix").replaceAll("&",
							"§") + "§cDu darfst auf dieser Höhe nicht bauen");
				} else {
					p.sendMessage(Main.cfg.getString("prefix").replaceAll("&",
							"§") + "§cYou cannot build at this height");
				}

			}
		}
	}
}
