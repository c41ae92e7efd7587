package Knock.HabEinKeks.Listeners;

import Knock.HabEinKeks.Main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Rebuilds the tab-list rank teams whenever a player joins or leaves, so every viewer sees the
 * current set of players.
 */
public class ScoreBoards implements Listener {
	
	//variable scoreboard
	
	private static Scoreboard board;
	private static HashMap<Scoreboard, Player> boards = new HashMap<Scoreboard, Player>();
	
	/**
	 * Every online player gets a fresh board so that the newcomer's team entry appears for
	 * everyone, not only for themselves.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		for(Player all : Bukkit.getOnlinePlayers()) {
			setScoreboard(all);
			setScoreboard(e.getPlayer());
		}
	}
	
	/**
	 * Builds a new scoreboard for p alone, holding all online players sorted into rank teams. Each
	 * viewer owns a separate board, so a rank change shows only after the next join or quit.
	 */
	public static void setScoreboard(Player p) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		// The zero-padded numbers keep alphabetical order equal to rank order: "0010" sorts after
		// "0009", where an unpadded "10" would sort before "9".
		board.registerNewTeam("0000Owner");
		board.registerNewTeam("0001Admin");
		board.registerNewTeam("0002SrDev");
		board.registerNewTeam("0003SrMod");
		board.registerNewTeam("0004Dev");
		board.registerNewTeam("0005Mod");
		board.registerNewTeam("0006Content");
		board.registerNewTeam("0007SrBuilder");
		board.registerNewTeam("0008Sup");
		board.registerNewTeam("0009Builder");
		board.registerNewTeam("0010JrSupporter");
		board.registerNewTeam("0011JrBuilder");
		board.registerNewTeam("0012YT");
		board.registerNewTeam("0013hels");
		board.registerNewTeam("0014Premium");
		board.registerNewTeam("0015Spieler");
		
		// "map" is not a rank team. It holds the single entry "§e", shown with a "§7" prefix.
		board.registerNewTeam("map");
		
		Team Owner = board.getTeam("0000Owner");
		Team Admin = board.getTeam("0001Admin");
		Team SrDev = board.getTeam("0002SrDev");
		Team SrMod = board.getTeam("0003SrMod");
		Team Dev = board.getTeam("0004Dev");
		Team Mod = board.getTeam("0005Mod");
		Team Content = board.getTeam("0006Content");
		Team SrBuilder = board.getTeam("0007SrBuilder");
		Team Sup = board.getTeam("0008Sup");
		Team Builder = board.getTeam("0009Builder");
		Team JrSupporter = board.getTeam("0010JrSupporter");
		Team JrBuilder = board.getTeam("0011JrBuilder");
		Team Youtuber = board.getTeam("0012YT");
		Team hels = board.getTeam("0013hels");
		Team Premium = board.getTeam("0014Premium");
		Team spieler = board.getTeam("0015Spieler");
		
		Team map = board.getTeam("map");
		
		map.addEntry("§e");
		
		map.setPrefix("§7");
		
				// each player goes into the team of the first rank permission they have
				for(Player players : Bukkit.getOnlinePlayers()) {
					if(players.hasPermission("Rank.1")) {
						// "&" becomes the "§" colour marker. A key missing from the config yields
						// null here, and the call then throws.
						Owner.setPrefix(Main.cfg.getString("Rank1").replaceAll("&", "§"));
						Owner.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.2")) {
						Admin.setPrefix(Main.cfg.getString("Rank2").replaceAll("&", "§"));
						Admin.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.3")) {
						SrDev.setPrefix(Main.cfg.getString("Rank3").replaceAll("&", "§"));
						SrDev.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.4")) {
						SrMod.setPrefix(Main.cfg.getString("Rank4").replaceAll("&", "§"));
						SrMod.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.5")) {
						Dev.setPrefix(Main.cfg.getString("Rank5").replaceAll("&", "§"));
						Dev.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.6")) {
						Content.setPrefix(Main.cfg.getString("Rank6").replaceAll("&", "§"));
						Content.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.7")) {
						Mod.setPrefix(Main.cfg.getString("Rank7").replaceAll("&", "§"));
						Mod.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.8")) {
						SrBuilder.setPrefix(Main.cfg.getString("Rank8").replaceAll("&", "§"));
						SrBuilder.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.9")) {
						Sup.setPrefix(Main.cfg.getString("Rank9").replaceAll("&", "§"));
						Sup.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.10")) {
						Builder.setPrefix(Main.cfg.getString("Rank10").replaceAll("&", "§"));
						Builder.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.11")) {
						JrSupporter.setPrefix(Main.cfg.getString("Rank11").replaceAll("&", "§"));
						JrSupporter.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.12")) {
						JrBuilder.setPrefix(Main.cfg.getString("Rank12").replaceAll("&", "§"));
						JrBuilder.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.13")) {
						Youtuber.setPrefix(Main.cfg.getString("Rank13").replaceAll("&", "§"));
						Youtuber.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.14")) {
						hels.setPrefix(Main.cfg.getString("Rank14").replaceAll("&", "§"));
						hels.addEntry(players.getName());
					}else
					if(players.hasPermission("Rank.15")) {
						Premium.setPrefix(Main.cfg.getString("Rank15").replaceAll("&", "§"));
						Premium.addEntry(players.getName());
					}else {
						spieler.setPrefix(Main.cfg.getString("Rank16").replaceAll("&", "§"));
						spieler.addEntry(players.getName());
					}
				}
				// Only p receives this board; every other player keeps their own.
				p.setScoreboard(board);
	}
	
		/**
		 * Rebuilds every remaining player's board so the departed name leaves their teams.
		 */
		@EventHandler
		public void onQuit(PlayerQuitEvent e) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				setScoreboard(all);
			}
		}
	}
