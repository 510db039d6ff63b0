// Stand-in for Bukkit's BukkitScheduler: a tick is 50 ms; a task that throws is logged and keeps running.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	/** The server's main thread: console lines and sync tasks run on it, one at a time. */
	public final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
	private int tasks;

	/** Runs the task on the main thread every period ticks; a period of 0 counts as one tick. */
	public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		main.scheduleAtFixedRate(logged(task, ++tasks), delay * 50, Math.max(period, 1) * 50, TimeUnit.MILLISECONDS);
		return tasks;
	}

	public synchronized int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		main.schedule(logged(task, ++tasks), delay * 50, TimeUnit.MILLISECONDS);
		return tasks;
	}

	private static Runnable logged(Runnable task, int id) {
		return () -> {
			try {
				task.run();
			} catch (Throwable e) {
				System.out.println("WARNING: task " + id + " threw");
				e.printStackTrace(System.out);
			}
		};
	}

	public void cancelTasks() {
		main.shutdownNow();
	}
}
