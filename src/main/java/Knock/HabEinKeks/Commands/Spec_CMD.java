/*
 * Toggles a spectator mode for /spec without arguments, for players with Knock.Spec; membership in
 * the static spec list is the toggle state. Entering adds the player, hides them from everyone
 * online and switches them to SPECTATOR. Leaving reverses that, sets SURVIVAL, teleports them to
 * Spawn and re-equips the kit. Extra arguments get a usage line, and players without permission
 * get no reply.
 */
package Knock.HabEinKeks.Commands;

import Knock.HabEinKeks.Main.Main;
import Knock.HabEinKeks.Utils.Items;
import Knock.HabEinKeks.Utils.Loc;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spec_CMD implements CommandExecutor {

	/**
	 * Shared across all calls; contains() on this list decides whether a /spec call enters or
	 * leaves the mode.
	 */
	public static ArrayList<Player> spec = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		Player p = (Player) cs;
		if (args.length == 0) {
			if (p.hasPermission("Knock.Spec")) {
				if (spec.contains(p)) {
					spec.remove(p);
					// Only players online at this moment are affected; anyone joining later is not
					// covered by this loop.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
					p.setGameMode(GameMode.SURVIVAL);
					p.teleport(Loc.getLocation("Spawn", Main.cfg));
					if (Main.cfg.getString("language").equalsIgnoreCase(
							"german")) {
						p.sendMessage(Main.cfg.getString("prefix").replaceAll(
								"&", "§")
								+ "§7Du hast den Spectator Modus §cdeaktiviert");
					} else {
						p.sendMessage(Main.cfg.getString("prefix").replaceAll(
								"&", "§")
								+ "§7You have deactivated the spectator mode");
					}
					// ITEMS (WIEDER GEBEN)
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
				} else {
					spec.add(p);
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
					}
					p.setGameMode(GameMode.SPECTATOR);
					if (Main.cfg.getString("language").equalsIgnoreCase(
							"german")) {
						p.sendMessage(Main.cfg.getString("prefix").replaceAll(
								"&", "§")
								+ "§7Du hast den Spectator Modus §aaktiviert");
					} else {
						p.sendMessage(Main.cfg.getString("prefix").replaceAll(
								"&", "§")
								+ "§7You have activated the spectator mode");
					}
				}
			}
		} else {
			if (Main.cfg.getString("language").equalsIgnoreCase("german")) {
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§")
						+ "§7Bitte benutze: §e/spec");
			} else {
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§")
						+ "§7Please use §e/spec");
			}
		}
		return false;
	}
}
