package Knock.HabEinKeks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.Main;

/** Runs the stand-in server in target/it (failsafe's working folder) with target/KnockPvP.jar in plugins/, and types lines at its console. */
public class Console {

	/**
	 * The default prefix from Config.yml with & turned into §, as chat lines show it.
	 */
	public static final String PREFIX = "§8•§7● §6KnockPvP §8»";
	/** The kit as `look` lists it. */
	public static final String KIT = "\n  slot 0: GOLD_SWORD x1 data 0 name §6§lSword lore [] enchants {DAMAGE_ALL=2} unbreakable"
			+ "\n  slot 1: STICK x1 data 0 name §6§lStick lore [] enchants {KNOCKBACK=2} unbreakable"
			+ "\n  slot 2: BOW x1 data 0 name §6§lBow lore [] enchants {ARROW_KNOCKBACK=1, ARROW_DAMAGE=1} unbreakable"
			+ "\n  slot 3: ARROW x8 data 0 name §6§lArrow lore [] enchants {}"
			+ "\n  slot 7: SANDSTONE x64 data 2 name §6§lBlocks lore [] enchants {}"
			+ "\n  slot 8: SANDSTONE x64 data 2 name §6§lBlocks lore [] enchants {}"
			+ "\n  helmet: IRON_HELMET x1 data 0 name §6§lHelmet lore [] enchants {PROTECTION_ENVIRONMENTAL=1} unbreakable"
			+ "\n  chestplate: IRON_CHESTPLATE x1 data 0 name §6§lChestplate lore [] enchants {PROTECTION_ENVIRONMENTAL=1} unbreakable"
			+ "\n  leggings: CHAINMAIL_LEGGINGS x1 data 0 name §6§lLeggings lore [] enchants {PROTECTION_ENVIRONMENTAL=1} unbreakable"
			+ "\n  boots: IRON_BOOTS x1 data 0 name §6§lBoots lore [] enchants {PROTECTION_ENVIRONMENTAL=1} unbreakable\n";
	public static final Path CONFIG = Paths.get("plugins/KnockPvP/Config.yml");

	public interface Action {
		void run() throws Exception;
	}

	/** What the server prints while the action runs. */
	public static String capture(Action action) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 both ways keeps § and • intact through the bytes.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// Restored even when the action throws, so later tests print to the real console.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	/** A new server on a plugins folder that holds only KnockPvP.jar, then the lines. */
	public static String fresh(String... lines) throws Exception {
		Path plugins = Paths.get("plugins");
		if (Files.exists(plugins))
			Files.walk(plugins).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		Files.createDirectories(plugins);
		// From target/it this is target/KnockPvP.jar.
		Files.copy(Paths.get("../KnockPvP.jar"), plugins.resolve("KnockPvP.jar"));
		return restart(lines);
	}

	/** A new server on the same folder, then the lines. */
	public static String restart(String... lines) throws Exception {
		return capture(Main::start) + type(lines);
	}

	public static String type(String... lines) throws Exception {
		return capture(() -> {
			for (String line : lines)
				Main.handle(line);
		});
	}

	/** Admin sets Spawn at y 80, BuildArea at y 70, DeathArea at y 50 and stands at y 60; then Bob joins at Spawn. */
	public static String arena(String... lines) throws Exception {
		// Bob joins only after Spawn is set. The setup's output is dropped, so tests can match the
		// start of what their own lines print.
		fresh("join Admin Knock.Set Knock.Spec Knock.File Rank.1", "move Admin 5 80 5 0 0", "Admin /set spawn", "move Admin 5 70 5", "Admin /set BuildArea", "move Admin 5 50 5", "Admin /set DeathArea", "move Admin 5 60 5", "join Bob");
		return type(lines);
	}

	public static String config() throws Exception {
		return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
	}

	public static int count(String out, String text) {
		// Limit -1 keeps trailing empty parts, so a match at the very end still counts: "abab"
		// split on "ab" gives three parts, so the count is 2.
		return out.split(Pattern.quote(text), -1).length - 1;
	}
}
