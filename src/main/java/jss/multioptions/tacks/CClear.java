/*
 * Schedules, on construction, a repeating synchronous task that clears chat by broadcasting blank
 * lines and then a coloured notice. The period is read once from ClearChat.Ticks, but
 * ClearChat.AutoClear is re-read on every run.
 */
package jss.multioptions.tacks;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitScheduler;

public class CClear {

    private MultiOptions plugin;

    /**
     * Holds the id returned by the scheduler for the repeating task.
     */
    int taskId;

    public CClear(MultiOptions plugin) {
        this.plugin = plugin;
        clearchat();
    }

    int time = 15;

    public void clearchat() {
        BukkitScheduler sh = Bukkit.getServer().getScheduler();
        final FileConfiguration config = plugin.getConfig();
        int ticks = config.getInt("ClearChat.Ticks");

        // First run after 7200 ticks (6 minutes), then every configured number of ticks
        taskId = sh.scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                String path = "ClearChat.AutoClear";
                // Only the exact string "true" triggers a clear.
                if (plugin.getConfig().getString(path).equals("true")) {
                    chatAction();
                }
            }
        }, 7200L, ticks);
    }

    public void chatAction() {
        // One hundred empty broadcasts push earlier messages out of each client's visible chat.
        for (int i = 0; i < 100; i++) {
            Bukkit.broadcastMessage("");
        }
        String name = plugin.nombre;
        Bukkit.broadcastMessage(Utils.color("&6&l[&b&l" + name + "&6&l]&7 The chat has been cleaned."));
    }
}
