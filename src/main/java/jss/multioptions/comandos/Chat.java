/*
 * Handles a chat command for players. With no argument it prints usage, author and version lines.
 * "help" prints the clear syntax. "clear" needs the multi.chat permission: it floods every online
 * player's chat with 100 blank lines, broadcasts the configured clear message with the sender's
 * name filled in, and plays a sound to the sender. Console senders are refused and get false, so
 * Bukkit shows the command usage. Every player path returns true.
 */
package jss.multioptions.comandos;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {

    private CommandSender console = Bukkit.getConsoleSender();
    private MultiOptions plugin;
    public Chat (MultiOptions plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (! (sender instanceof Player)){
            console.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l] &4No puedes usar este comando en la consola (!)"));
            return false;
        }

        Player jugador = (Player) sender;

        if (args.length > 0 ){
            if (args[0].equalsIgnoreCase("Help")){
                jugador.sendMessage(Utils.color("&6&l[&b&l" + plugin.nombre + "&6&l]&b /chat clear&7 Limpia el chat cuando este lleno "));
                return true;
            }
            // The match ignores case, so "/chat CLEAR" and "/chat clear" both reach this branch.
            if (args[0].equalsIgnoreCase("Clear")) {

                if (!jugador.hasPermission("multi.chat")) {
                    jugador.sendMessage(Utils.color(plugin.getUtils().Noperm()));
                    return true;
                }
                // The 100 empty broadcasts push earlier lines out of each player's visible chat
                // before the clear notice appears.
                for (int i=0 ; i < 100 ; i++ ){
                    Bukkit.broadcastMessage("");
                }String chat = plugin.getUtils().Cchat();
                // <player> in the configured ChatClear text becomes the sender's name. For
                // example, "Chat cleared by <player>" sent by Steve broadcasts "Chat cleared by
                // Steve".
                Bukkit.broadcastMessage(Utils.color(chat.replaceAll("<player>",jugador.getName())));
                jugador.playSound(jugador.getLocation(), Sound.ORB_PICKUP, 0.5F, 1.0F);
                return true;
            }
            // Any first argument other than help or clear ends here with an error message.
            jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &c&l(!)&c Arguanmento &c&nDesconocido"));
            return true;
        }jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &7Ocupa &b/Chat help&7 para mas ayuda !"));
        jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &bplugin creado por &6&l[&3&lPluginDev&6&l]"));
        jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &bVersion : &6&l[&e&l" + plugin.version + "&6&l]"));
        return true;
    }




}
