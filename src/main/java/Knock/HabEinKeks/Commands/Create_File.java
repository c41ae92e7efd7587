/*
 * Resets the shared configuration to fixed defaults for a player with the Knock.File permission.
 * The defaults are a chat prefix, the language, display names for nine kit items and sixteen rank
 * prefixes. It then saves Main.cfg to Main.file and confirms. If the file already exists it is
 * deleted first, and both branches then write the same keys, so the save recreates it. Values keep
 * & colour codes, which the commands and listeners turn into § when sending.
 */
package Knock.HabEinKeks.Commands;

import Knock.HabEinKeks.Main.Main;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Create_File implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		Player p = (Player) cs;
		// Without the permission the command does nothing and sends no reply.
		if (p.hasPermission("Knock.File")) {
			if (Main.file.exists()) {
				// Deleting only removes the file on disk; Main.cfg still holds whatever was
				// loaded, so keys not set below survive and are written back by the save.
				Main.file.delete();
				// Data
				Main.cfg.set("prefix", "&6KnockPvP &8 |");
				Main.cfg.set("language", "english");
				// Items
				Main.cfg.set("Sword", "&6&lSword");
				Main.cfg.set("Stick", "&6&lStick");
				Main.cfg.set("Sandstone", "&6&lBlocks");
				Main.cfg.set("Bow", "&6&lBow");
				Main.cfg.set("Helmet", "&6&lHelmet");
				Main.cfg.set("Boots", "&6&lBoots");
				Main.cfg.set("Chestplate", "&6&lChestplate");
				Main.cfg.set("Leggings", "&6&lLeggings");
				Main.cfg.set("Arrow", "&6&lArrow");
				// Ranks
				Main.cfg.set("Rank1", "&4Owner &7| ");
				Main.cfg.set("Rank2", "&4Admin &7| ");
				Main.cfg.set("Rank3", "&3Content &7| ");
				Main.cfg.set("Rank4", "&cSrMod &7| ");
				Main.cfg.set("Rank5", "&bSrDev &7| ");
				Main.cfg.set("Rank6", "&bDev &7| ");
				Main.cfg.set("Rank7", "&cMod &7| ");
				Main.cfg.set("Rank8", "&9Sup  &7| ");
				Main.cfg.set("Rank9", "&9JrSup &7| ");
				Main.cfg.set("Rank10", "&eBuilder &7| ");
				Main.cfg.set("Rank11", "&eJrBuild &7| ");
				Main.cfg.set("Rank12", "&dStream &7| ");
				Main.cfg.set("Rank13", "&5YT &7| ");
				Main.cfg.set("Rank14", "&e");
				Main.cfg.set("Rank15", "&6");
				Main.cfg.set("Rank16", "&7");
				try {
					Main.cfg.save(Main.file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage("File created");
			} else {
				// Data
				Main.cfg.set("prefix", "&6KnockPvP &8 |");
				Main.cfg.set("language", "english");
				// Items
				Main.cfg.set("Sword", "&6&lSword");
				Main.cfg.set("Stick", "&6&lStick");
				Main.cfg.set("Sandstone", "&6&lBlocks");
				Main.cfg.set("Bow", "&6&lBow");
				Main.cfg.set("Helmet", "&6&lHelmet");
				Main.cfg.set("Boots", "&6&lBoots");
				Main.cfg.set("Chestplate", "&6&lChestplate");
				Main.cfg.set("Leggings", "&6&lLeggings");
				Main.cfg.set("Arrow", "&6&lArrow");
				// Ranks
				Main.cfg.set("Rank1", "&4Owner &7| ");
				Main.cfg.set("Rank2", "&4Admin &7| ");
				Main.cfg.set("Rank3", "&3Content &7| ");
				Main.cfg.set("Rank4", "&cSrMod &7| ");
				Main.cfg.set("Rank5", "&bSrDev &7| ");
				Main.cfg.set("Rank6", "&bDev &7| ");
				Main.cfg.set("Rank7", "&cMod &7| ");
				Main.cfg.set("Rank8", "&9Sup  &7| ");
				Main.cfg.set("Rank9", "&9JrSup &7| ");
				Main.cfg.set("Rank10", "&eBuilder &7| ");
				Main.cfg.set("Rank11", "&eJrBuild &7| ");
				Main.cfg.set("Rank12", "&dStream &7| ");
				Main.cfg.set("Rank13", "&5YT &7| ");
				Main.cfg.set("Rank14", "&e");
				Main.cfg.set("Rank15", "&6");
				Main.cfg.set("Rank16", "&7");
				try {
					Main.cfg.save(Main.file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				p.sendMessage("File created");
			}
		}
		return false;
	}
}
