// Stand-in for the Bukkit API, part of the plain Minecraft server stand-in in stubs/: not the real API.
// Time passes in ticks, 20 a second: a task runs its delay later (0: on the next tick); a repeating
// one then runs every period ticks (0: every tick) until it is cancelled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	public final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long now;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		return schedule(runnable, delay, 0);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		return schedule(runnable, delay, Math.max(period, 1));
	}

	private int schedule(Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, now + Math.max(delay, 1), period));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		now++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (task.next <= now && tasks.get(entry.getKey()) == task) {
				if (task.period == 0) {
					tasks.remove(entry.getKey());
				} else {
					task.next = now + task.period;
				}
				task.runnable.run();
			}
		}
	}
}
