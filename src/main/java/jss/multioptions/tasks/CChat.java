/*
 * Periodically clears the server chat: clearchat schedules a repeating synchronous task that, on
 * each run where the ClearChat.Auto-Clear setting reads "true", calls chatAction to push 100 blank
 * lines to every player and then announce the cleanup.
 */
package jss.multioptions.tasks;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitScheduler;

public class CChat {
    private MultiOptions plugin;
    int taskId;

    public CChat(MultiOptions plugin) {
        this.plugin = plugin;
    }

    int time = 15;

    public void clearchat() {
        final BukkitScheduler sh = Bukkit.getServer().getScheduler();
        final FileConfiguration config = plugin.getConfig();

        final int ticks = config.getInt("ClearChat.Ticks");
        // The first run waits 3600 ticks (three minutes at twenty ticks per second), then repeats
        // every ClearChat.Ticks ticks; the scheduler's id is kept in taskId.
        taskId = sh.scheduleSyncRepeatingTask(plugin, new Runnable() {

            @Override
            public void run() {
                String path = "ClearChat.Auto-Clear";
                if (config.getString(path).equals("true")) {
                    chatAction();

                }
            }
        }, 3600L, ticks);
    }

    public void chatAction() {
        // Push previous messages out of view with blank lines
        for (int i = 0; i < 100; i++)
            Bukkit.broadcastMessage("");
        String name = plugin.nombre;
        Bukkit.broadcastMessage(Utils.color("&6&l[&b&l" + name + "&6&l]&7 The chat has been cleaned."));
    }
}
