// Stand-in for a Minecraft server (none here): the main thread, ticking 20 times a second, and the tasks it runs.
package standin;

import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

class StandInScheduler implements BukkitScheduler {
	private final Logger logger;
	private final Queue<Task> tasks = new ConcurrentLinkedQueue<Task>();
	private final Thread thread = new Thread(this::tick, "Server thread");
	private volatile boolean running = true;
	volatile long ticks;

	private record Task(long tick, Runnable runnable) implements BukkitTask {
	}

	StandInScheduler(Logger logger) {
		this.logger = logger;
	}

	void start() {
		this.thread.start();
	}

	void stop() {
		this.running = false;
	}

	void join() throws InterruptedException {
		this.thread.join();
	}

	private void tick() {
		while (this.running) {
			this.ticks++;
			for (Task task : this.tasks)
				if (task.tick() <= this.ticks && this.tasks.remove(task))
					run(task);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void run(Task task) {
		try {
			task.runnable().run();
		} catch (Throwable e) {
			this.logger.log(Level.WARNING, "A task generated an exception", e);
		}
	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable runnable) {
		return runTaskLater(plugin, runnable, 0);
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
		// Only a null check: Bukkit's scheduler also rejects a disabled plug-in with
		// IllegalPluginAccessException, while here a disabled plug-in's task still runs.
		Objects.requireNonNull(plugin, "Plugin cannot be null");
		Task task = new Task(this.ticks + Math.max(delay, 1), runnable);
		this.tasks.add(task);
		return task;
	}

	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
		Objects.requireNonNull(plugin, "Plugin cannot be null");
		Task task = new Task(this.ticks, runnable);
		new Thread(() -> run(task), "Async task").start();
		return task;
	}
}
