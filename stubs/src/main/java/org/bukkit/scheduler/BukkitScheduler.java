// Stand-in for Bukkit's BukkitScheduler: a tick is 50 ms; a task that throws is logged and keeps running.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final ScheduledExecutorService async = Executors.newSingleThreadScheduledExecutor();
	private int tasks;

	/** Runs the task off the main thread every period ticks; a period of 0 counts as one tick. */
	public synchronized int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		int id = ++tasks;
		async.scheduleAtFixedRate(() -> {
			try {
				task.run();
			} catch (Throwable e) {
				System.out.println("WARNING: task " + id + " threw");
				e.printStackTrace(System.out);
			}
		}, delay * 50, Math.max(period, 1) * 50, TimeUnit.MILLISECONDS);
		return id;
	}

	public void cancelTasks() {
		async.shutdownNow();
	}
}
