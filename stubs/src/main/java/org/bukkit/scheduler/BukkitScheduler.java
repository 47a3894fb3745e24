// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

import stubs.StandInServer;

public class BukkitScheduler {
	private final Map<Integer, Object[]> tasks = new TreeMap<>(); // id -> {plugin, runnable, next tick, period}
	private int nextId = 1;
	private long now;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A period below 1 repeats every tick here; in Bukkit a period of -1 runs the task once.
		tasks.put(nextId, new Object[] { plugin, task, now + Math.max(delay, 1), Math.max(period, 1) });
		return nextId++;
	}

	public void cancelTask(int id) { tasks.remove(id); }
	public void cancelTasks(Plugin plugin) { tasks.values().removeIf(t -> t[0] == plugin); }

	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			now++;
			for (Map.Entry<Integer, Object[]> e : new ArrayList<>(tasks.entrySet())) {
				Object[] t = e.getValue();
				if (tasks.get(e.getKey()) != t || (Long) t[2] > now) continue;
				t[2] = (Long) t[2] + (Long) t[3];
				try {
					((Runnable) t[1]).run();
				} catch (RuntimeException | Error x) {
					StandInServer.emit("error in task " + e.getKey() + ": " + x);
				}
			}
		}
	}
}
