// Stand-in for part of the Minecraft server: runs tasks at the ticks they are due, as the console lets time pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		Runnable run;
		long due, period;
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long now;

	/** First after delay ticks (at least one), then every period ticks; a period of 0 runs it once. */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		Task task = new Task();
		task.run = run;
		task.due = now + Math.max(1, delay);
		task.period = period;
		tasks.add(task);
	}

	public void runTaskLater(JavaPlugin plugin, Runnable run, long delay) {
		scheduleSyncRepeatingTask(plugin, run, delay, 0);
	}

	/** One tick passes: each task due runs; one that throws is printed and the rest go on. */
	public void tick() {
		now++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due > now)
				continue;
			if (task.period > 0)
				task.due += task.period;
			else
				tasks.remove(task);
			try {
				task.run.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
