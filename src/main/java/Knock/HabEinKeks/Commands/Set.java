/*
 * Handles /set for players with Knock.Set. With one argument it stores the player's current
 * location as Spawn, or their current height as y1 (DeathArea) or y2 (BuildArea), through Loc into
 * Main.cfg and Main.file. Any other argument count lists all three forms in German or English.
 * Players without the permission get a refusal in the configured language.
 */
package Knock.HabEinKeks.Commands;

import Knock.HabEinKeks.Main.Main;
import Knock.HabEinKeks.Utils.Loc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Set implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		Player p = (Player) cs;
		if (p.hasPermission("Knock.Set")) {
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("spawn")) {
					Loc.createLocation(p.getLocation(), "Spawn", Main.file, Main.cfg);
				} else if (args[0].equalsIgnoreCase("DeathArea")) {
					// y1 is the height at or below which onMove in Listeners kills a player; y2
					// bounds the area where damage, bow use and sandstone placement are allowed.
					Loc.setY(p.getLocation(), "y1", Main.file, Main.cfg);
				} else if (args[0].equalsIgnoreCase("BuildArea")) {
					Loc.setY(p.getLocation(), "y2", Main.file, Main.cfg);
				} else {
					// An unrecognised single argument gets only the German spawn hint, regardless
					// of the language setting.
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cBitte benutze §e/set spawn");
				}
			} else {
				// Any language value other than "german", in any letter case, selects the English
				// messages.
				if (Main.cfg.getString("language").equalsIgnoreCase("german")) {
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cBitte benutze §e/set spawn");
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cBitte benutze §e/set DeathArea");
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cBitte benutze §e/set BuildArea");
				} else {
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cPlease use §e/set spawn");
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cPlease use §e/set DeathArea");
					p.sendMessage(Main.cfg.getString("prefix").replaceAll(
							"&", "§")
							+ "§cPlease use §e/set BuildArea");
				}

			}
		} else {
			if (Main.cfg.getString("language").equalsIgnoreCase("german")) {
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§")
						+ "§7Dazu hast du keine Rechte");
			} else {
				p.sendMessage(Main.cfg.getString("prefix").replaceAll("&", "§")
						+ "§7You do not have enough permissions");
			}
		}
		return false;
	}
}
