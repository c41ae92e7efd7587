package Knock.HabEinKeks;

import static Knock.HabEinKeks.Console.*;
import static org.bukkit.craftbukkit.Main.player;
import static org.junit.Assert.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** The game in the arena: Spawn at y 80, BuildArea y 70, DeathArea y 50; Admin at y 60, Bob at Spawn. */
public class GameplayIT {

	@Test
	public void worldRulesCancelWeatherHungerItemsBreakingAndClicks() throws Exception {
		// Bob stands at Spawn, y 80. Each of these lines must come back cancelled, and the gold
		// block at 1 60 1 must never turn to AIR.
		String out = arena("weather", "hunger Bob", "pickup Bob", "drop Bob", "block 1 60 1 GOLD_BLOCK", "break Bob 1 60 1", "click Bob 0");
		for (String line : new String[] { "weather", "hunger Bob", "pickup Bob", "drop Bob", "break Bob 1 60 1", "click Bob 0" })
			assertTrue(line, out.contains(line + ": cancelled\n"));
		assertFalse(out.contains("is now AIR"));
	}

	@Test
	public void creativePlayersMayBreakAndClickButNotDrop() throws Exception {
		// In creative mode the break and click rules no longer apply but dropping stays cancelled.
		// The AIR line after the break is the stub carrying out the break that went through.
		String out = arena("block 1 60 1 GOLD_BLOCK", "gamemode Bob CREATIVE", "break Bob 1 60 1", "click Bob 0", "drop Bob");
		assertTrue(out.contains("break Bob 1 60 1: went through\nblock 1 60 1 is now AIR\nclick Bob 0: went through\ndrop Bob: cancelled\n"));
	}

	@Test
	public void aboveTheBuildAreaNoDamageNorShotsAndNoFallDamageAnywhere() throws Exception {
		String out = arena("hit Admin Bob 4", "shoot Bob", "move Bob 5 60 5", "hit Admin Bob 4", "shoot Bob", "damage Bob FALL 4");
		// At Spawn, y 80, Bob is above BuildArea y 70, so the hit and the shot are cancelled. At y
		// 60 both go through, and 20 health less 4 leaves 16.0.
		assertTrue(out.startsWith("hit Admin Bob 4: cancelled\nshoot Bob: cancelled\n"));
		assertTrue(out.contains("hit Admin Bob 4: went through\n[Bob] health 16.0\nshoot Bob: went through\ndamage Bob FALL 4: cancelled\n"));
	}

	@Test
	public void theEdgesOfTheTwoHeights() throws Exception {
		// y 71 already counts as above the build height and y 70.9 does not. Bob lives at 50.1;
		// the died line is printed while the move to 50 is handled, so it sits above that move's
		// own line.
		String out = arena("move Bob 5 71 5", "hit Admin Bob 1", "move Bob 5 70.9 5", "hit Admin Bob 1", "move Bob 5 50.1 5", "move Bob 5 50 5");
		assertTrue(out.contains("move Bob 5 71 5: went through\nhit Admin Bob 1: cancelled\n"));
		assertTrue(out.contains("move Bob 5 70.9 5: went through\nhit Admin Bob 1: went through\n"));
		assertTrue(out.contains("move Bob 5 50.1 5: went through\n[Bob] died\n"));
	}

	@Test
	public void theDeathAreaKillsAndOneWhoDiesAloneIsToldSo() throws Exception {
		String out = arena("move Bob 5 40 5", "look Bob");
		// Nobody hit Bob, so he hears the lone-death sound and no kill message goes to chat, yet
		// look still finds the full kit on the dead player.
		assertTrue(out.startsWith("[Bob] died\n[Bob] chat: " + PREFIX + "§7You died\n[Bob] hears CHICKEN_EGG_POP\n"));
		assertFalse(out.contains("chat: Bob died"));
		assertTrue(out.contains(", dead" + KIT));
	}

	@Test
	public void aGoldBlockLaunchesWhoMovesOnIt() throws Exception {
		String out = arena("block 5 79 5 GOLD_BLOCK", "move Bob 5 80 6", "move Bob 5 80 7");
		// The gold block lies under Spawn, where Bob stands. With yaw 0 and pitch 0 the stub's
		// getDirection is (-0.0, -0.0, 1.0), and the expected velocity keeps that x, sets y to 1.0
		// and z to 2.0. Only the first move prints a launch.
		assertTrue(out.contains("[Bob] velocity -0.0,1.0,2.0\n[Bob] hears ENDERDRAGON_WINGS\nmove Bob 5 80 6: went through\nmove Bob 5 80 7: went through\n"));
	}

	@Test
	public void sandstoneAtTheBuildHeightTurnsRedThenVanishes() throws Exception {
		// The sandstone turns red on the 40th tick after it is placed (39 ticks, then 1) and turns
		// to AIR 40 ticks after that.
		String out = arena("place Admin 1 70 1 SANDSTONE", "tick 39");
		assertTrue(out.startsWith("block 1 70 1 is now SANDSTONE\nplace Admin 1 70 1 SANDSTONE: went through\n"));
		assertFalse(out.contains("REDSTONE_BLOCK"));
		assertTrue(type("tick 1").contains("block 1 70 1 is now REDSTONE_BLOCK\n"));
		assertTrue(type("tick 40").contains("block 1 70 1 is now AIR\n"));
	}

	@Test
	public void noBuildingAboveTheBuildArea() throws Exception {
		String out = arena("place Bob 1 71 1 SANDSTONE", "tick 100");
		// The refusal message prints before the cancelled line, and the stub then puts back the
		// AIR that was there. Tick 100 shows no later colour change.
		assertTrue(out.startsWith("block 1 71 1 is now SANDSTONE\n[Bob] chat: " + PREFIX + "§cYou cannot build at this height\nplace Bob 1 71 1 SANDSTONE: cancelled\nblock 1 71 1 is now AIR\n"));
		assertFalse(out.contains("REDSTONE_BLOCK"));
	}

	@Test
	public void theLastHitterKillsAndGetsBlocksAndArrowsThenTheDeadRespawnsWithTheKit() throws Exception {
		// At y 60 Bob may fight. His 2.56 leaves Admin at 20 - 2.56 = 17.44, and Admin's hit makes
		// Admin Bob's last hitter. Clearing Admin's inventory means look then shows only the
		// reward items.
		arena("move Bob 5 60 5", "hit Bob Admin 2.56", "hit Admin Bob 1");
		player("Admin").getInventory().clear();
		String out = type("move Bob 5 40 5", "look Admin");
		assertTrue(out.contains("[Admin] chat: " + PREFIX + "§7You have killed §eBob\n"));
		// The killer's health of 17.44 appears as 17.4 in the victim's message.
		assertTrue(out.contains("[Bob] chat: " + PREFIX + "§7You´ve been killed by §eAdmin§8[§c17.4§8]\n"));
		assertTrue(out.contains("health 17.44\n  slot 3: ARROW x8 data 0 name §6§lArrow lore [] enchants {}\n  slot 7: SANDSTONE"));
		assertTrue(out.contains("  slot 8: SANDSTONE x64 data 2 name §6§lBlocks lore [] enchants {}\n  helmet"));
		// A death with a killer plays no sound at all, unlike the lone death.
		assertFalse(out.contains("hears"));
		// The respawn comes on the second tick after the death, not the first.
		assertFalse(type("tick 1").contains("respawned"));
		out = type("tick 1", "look Bob");
		assertTrue(out.startsWith("[Bob] respawned\n"));
		assertTrue(out.contains("Bob at world 5.0 80.0 5.0 0.0 0.0, SURVIVAL, health 20.0" + KIT));
	}

	@Test
	public void onRespawnTheInventoryIsClearedAndThePlayerTeleportedToSpawn() throws Exception {
		arena("move Bob 5 40 5");
		player("Bob").getInventory().setItem(5, new ItemStack(Material.STICK));
		String out = type("tick 2", "look Bob");
		// Over the two ticks Bob is teleported to Spawn twice, and the stick put into slot 5 while
		// he was dead is gone.
		assertEquals(2, count(out, "[Bob] teleported to world 5.0 80.0 5.0 0.0 0.0\n"));
		assertFalse(out.contains("slot 5"));
	}

	@Test
	public void everyHundredTicksAllButPlayersAndArrowsAreRemoved() throws Exception {
		fresh("join Bob", "spawn ZOMBIE 1 60 1", "spawn ARROW 2 60 2", "spawn ITEM 3 60 3");
		// The cleanup first runs 20 ticks after start (19, then 1) and removes the zombie and the
		// item but not the arrow or Bob. It next runs 100 ticks later (99, then 1).
		assertFalse(type("tick 19").contains("removed"));
		assertEquals("ZOMBIE removed\nITEM removed\n", type("tick 1"));
		type("spawn ZOMBIE 1 60 1");
		assertFalse(type("tick 99").contains("removed"));
		assertEquals("ZOMBIE removed\n", type("tick 1"));
	}

	@Test
	public void setActionBarShowsTheTextInThePlayersActionBar() throws Exception {
		fresh("join Bob");
		// The stub's PlayerConnection shows a chat packet of type 2 as an action bar line.
		assertEquals("[Bob] action bar §aHello\n", capture(() -> Knock.HabEinKeks.Main.Main.setActionBar(player("Bob"), "§aHello")));
	}
}
