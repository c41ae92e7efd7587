package Knock.HabEinKeks;

import static Knock.HabEinKeks.Console.*;
import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** Start, commands, join and quit, the tab list and Main's tasks. */
public class StartIT {

	@Test
	public void enableWritesTheDefaultsOnceThenReadsThemBack() throws Exception {
		// Bob has no Knock.Spec, yet /spec with an extra word still gets the usage reply.
		String out = fresh("join Bob", "Bob /spec x");
		assertTrue(out.startsWith("enabled KnockPvP 1.0\n"));
		assertTrue(out.contains("[Bob] chat: " + PREFIX + "§7Please use §e/spec"));
		String config = config();
		// The defaults are saved in the order they were added, from prefix through Rank16.
		assertTrue(config.startsWith("prefix: '&8•&7● &6KnockPvP &8»'\nlanguage: english\nMessage_1: '&6MSG_1'\nMessage_2: '&dMSG_2'\nSword: '&6&lSword'\n"));
		assertTrue(config.contains("Arrow: '&6&lArrow'\nRank1: '&4Owner &7× '\n"));
		assertTrue(config.endsWith("Rank16: '&7'\n"));

		// The file is switched to german and Message_1 is removed. After the restart the reply is
		// German, the kit is still given, and Message_1 is not written back.
		Files.write(CONFIG, config.replace("english", "german").replace("Message_1: '&6MSG_1'\n", "").getBytes(StandardCharsets.UTF_8));
		out = restart("join Bob", "Bob /spec x", "look Bob");
		assertTrue(out.contains("[Bob] chat: " + PREFIX + "§7Bitte benutze: §e/spec"));
		assertTrue(out.contains(KIT));
		assertFalse(config().contains("Message_1"));
	}

	@Test
	public void createfileRewritesTheConfigKeepingWhatSetStored() throws Exception {
		// Bob lacks Knock.File and gets no "File created". Admin's rewrite brings a different
		// prefix and rank set but keeps the Spawn that /set stored.
		String out = fresh("join Admin Knock.Set Knock.File", "move Admin 5 80 5 0 0", "Admin /set spawn", "join Bob", "Bob /createfile", "Admin /createfile");
		assertFalse(out.contains("[Bob] chat: File created"));
		assertTrue(out.contains("[Admin] chat: File created"));
		assertTrue(config().startsWith("prefix: '&6KnockPvP &8 |'\n"));
		assertTrue(config().contains("Rank13: '&5YT &7| '\n"));
		assertTrue(config().contains("Spawn:\n  World: world\n  X: 5.0\n"));
	}

	@Test
	public void setStoresSpawnAndTheTwoHeights() throws Exception {
		// Yaw 90 and pitch 10 come from the move. BuildArea is stored under y2 and DeathArea under
		// y1, each with Y only.
		fresh("join Admin Knock.Set", "move Admin 5.5 80 -3 90 10", "Admin /set spawn", "move Admin 0 70 0", "Admin /set BuildArea", "move Admin 0 50 0", "Admin /set DeathArea");
		assertTrue(config().endsWith("Spawn:\n  World: world\n  X: 5.5\n  Y: 80.0\n  Z: -3.0\n  Yaw: 90.0\n  Pitch: 10.0\ny2:\n  Y: 70.0\ny1:\n  Y: 50.0\n"));
	}

	@Test
	public void setWithoutAWordItKnowsOrWithoutPermissionOnlyAnswers() throws Exception {
		// A bare /set gets the three usages in English, an unknown word gets one German line, and
		// without Knock.Set the only answer is the permission message. Nothing reaches the file.
		String out = fresh("join Admin Knock.Set", "join Bob", "Admin /set", "Admin /set home", "Bob /set spawn");
		assertTrue(out.contains("[Admin] chat: " + PREFIX + "§cPlease use §e/set spawn\n[Admin] chat: " + PREFIX + "§cPlease use §e/set DeathArea\n[Admin] chat: " + PREFIX + "§cPlease use §e/set BuildArea\n"));
		assertTrue(out.contains("[Admin] chat: " + PREFIX + "§cBitte benutze §e/set spawn\n"));
		assertTrue(out.contains("[Bob] chat: " + PREFIX + "§7You do not have enough permissions\n"));
		assertFalse(config().contains("Spawn"));
	}

	@Test
	public void specTogglesSpectatorMode() throws Exception {
		fresh("join Admin Knock.Set Knock.Spec", "move Admin 5 80 5 0 0", "Admin /set spawn", "move Admin 0 60 0", "join Bob");
		String on = type("Admin /spec");
		// Turning spectator mode on hides Admin from Bob. Turning it off shows him again, in
		// survival and back at Spawn.
		assertTrue(on.contains("[Bob] can't see Admin\n"));
		assertTrue(on.contains("[Admin] game mode SPECTATOR\n[Admin] chat: " + PREFIX + "§7You have activated the spectator mode\n"));
		String off = type("Admin /spec");
		assertTrue(off.startsWith("[Bob] can see Admin again\n[Admin] game mode SURVIVAL\n[Admin] teleported to world 5.0 80.0 5.0 0.0 0.0\n"));
		assertTrue(off.contains("You have deactivated the spectator mode"));
		// The whole output is one usage line, so Bob, without Knock.Spec, gets no answer to /spec
		// at all.
		assertEquals("[Admin] chat: " + PREFIX + "§7Please use §e/spec\n", type("Admin /spec x", "Bob /spec"));
	}

	@Test
	public void joinTeleportsToSpawnAndGivesTheKit() throws Exception {
		fresh("join Admin Knock.Set", "move Admin 5 80 5 0 0", "Admin /set spawn", "move Admin 0 60 0");
		String out = type("join Bob", "look Bob");
		// Join teleports to Spawn before setting the game mode, and Admin, already online,
		// receives the join message.
		assertTrue(out.startsWith("[Bob] teleported to world 5.0 80.0 5.0 0.0 0.0\n[Bob] game mode SURVIVAL\n"));
		assertTrue(out.contains("[Admin] chat: §f[§a+§f] §aBob\n"));
		assertTrue(out.contains("Bob at world 5.0 80.0 5.0 0.0 0.0, SURVIVAL, health 20.0" + KIT));
	}

	@Test
	public void tabListGivesEachPlayerTheirFirstRanksPrefix() throws Exception {
		String out = fresh("join Admin Rank.1", "join Bob Rank.13 Rank.2", "join Carl");
		// Carl has no rank and gets only the §7 that Rank16 holds. After Bob quits, Carl's list
		// still names him, because the stub fires the quit event before removing him from the
		// players.
		assertTrue(out.contains("[Admin] tab list [§4Owner §7× Admin, §4Admin §7× Bob, §7Carl]\n"));
		assertTrue(type("quit Bob").contains("[Carl] tab list [§4Owner §7× Admin, §4Admin §7× Bob, §7Carl]\n"));
	}

	@Test
	public void quitIsShownToAll() throws Exception {
		fresh("join Admin", "join Bob");
		assertTrue(type("quit Bob").endsWith("[Admin] chat: §f[§c-§f] §cBob\n"));
	}

	@Test
	public void spectatorsStayHiddenFromWhoJoinsLater() throws Exception {
		// A spectator's hiding reaches a later joiner only when a repeating task runs, which
		// happens within 20 ticks.
		assertFalse(fresh("join Admin Knock.Spec", "Admin /spec", "join Carl").contains("[Carl] can't see Admin"));
		assertTrue(type("tick 20").contains("[Carl] can't see Admin\n"));
	}

	@Test
	public void teamingWarningEvery6000Ticks() throws Exception {
		fresh("join Bob");
		// 6001 ticks hold exactly two warnings: one within the first tick and one 6000 ticks
		// later.
		assertEquals(2, count(type("tick 6001"), "[Bob] chat: §c§lTeaming ist verboten und wird mit einem Ban bestraft\n"));
	}
}
