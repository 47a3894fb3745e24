/*
 * Periodically clears chat for everyone on the main server thread by broadcasting 100 blank lines
 * followed by a notice tagged with the plugin's name. Nothing runs until clearchat is called, and
 * the repeat interval comes from the constructor.
 */
package jss.multioptions2.tasks;

import jss.multioptions2.MultiOptions2;
import jss.multioptions2.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

public class ClearChat {
	
	private MultiOptions2 plugin;
	int taskId;
	long tick;
	
	public ClearChat (MultiOptions2 plugin, long tick) {
		this.plugin = plugin;
		this.tick = tick;
		}
	
	public void clearchat(){
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// The first run waits 3600 ticks, which is 180 seconds at 20 ticks per second. After that
		// it repeats every tick ticks, and the task id is kept in taskId.
		taskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				chatAction();
			}
		}, 3600L, tick);
	}
	
	public void chatAction() {
		// One hundred empty lines push earlier messages out of the visible chat.
		for (int i = 0; i < 100; i++) {
			Bukkit.broadcastMessage("");
			}
		String name = plugin.nombre;
		Bukkit.broadcastMessage(Utils.color("&6&l[&b&l" + name + "&6&l] &7 the chat has been cleaned."));
	}
}
