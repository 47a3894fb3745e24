package jss.multioptions.utils;

import jss.multioptions.MultiOptions;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class UtilsSound {
    /**
     * The constructor sets this static field, so playsound works only after an instance has been
     * created.
     */
    private static MultiOptions plugin;

    public UtilsSound(MultiOptions plugin) {UtilsSound.plugin = plugin;}

    public static void playsound(Player jugador){
        // The sound plays only when the version string names MC 1.8 or 1.12. On other servers
        // nothing plays.
        if (Bukkit.getVersion().contains("MC: 1.8") || Bukkit.getVersion().contains("MC: 1.12")){
            // valueOf throws if the configured name is not a Sound constant.
            jugador.playSound(jugador.getLocation(), Sound.valueOf(plugin.getConfig().getString("Config.Sound")), 0.5F, 1.0F);
        }
    }
}
