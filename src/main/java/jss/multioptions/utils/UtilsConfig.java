/*
 * Looks up message texts from the plugin's messages configuration and the sound name from the main
 * config, so commands and listeners share one set of keys. The single-string message getters
 * translate colour codes before returning. Wmessage and sound return raw values.
 */
package jss.multioptions.utils;

import java.util.List;

import jss.multioptions.MultiOptions;

public class UtilsConfig {

    private MultiOptions plugin;

    public UtilsConfig(MultiOptions plugin) {this.plugin = plugin;}

    /**
     * Chat uses this for its permission-denied text, while Holograms reads the same key itself.
     */
    public String Noperm(){ return Utils.color(plugin.getMessages().getString("Messages.Noperm")); }

    public String Cchat(){ return Utils.color(plugin.getMessages().getString("Messages.ChatClear"));}

    /**
     * Unlike the other getters, welcome lines are not colour-translated, so callers must apply
     * Utils.color to each line.
     */
    public List<String> Wmessage() { return plugin.getMessages().getStringList("Messages.Welcome");}

    public String Jmessage() { return Utils.color(plugin.getMessages().getString("Messages.Join"));}

    public String Qmessage() { return Utils.color(plugin.getMessages().getString("Messages.Quit"));}

    /**
     * Returns the raw name with no translation. A caller passing it to Sound.valueOf needs it to
     * match a constant name exactly.
     */
    public String sound() { return plugin.getConfig().getString("Config.Sound");}
}
