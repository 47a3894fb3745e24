/*
 * Lets players create and delete floating text labels. Each label is an invisible, gravity-free
 * armor stand whose visible custom name is the text. "create <name>" spawns a stand at the
 * player's location. "delete <name>" removes armor stands in the player's world by matching their
 * name text only. Each subcommand checks its own permission and reads the no-permission text
 * straight from the messages config. A missing name returns false, so Bukkit shows the usage.
 * Console senders are refused.
 */
package jss.multioptions.comandos;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Holograms implements CommandExecutor {

    private MultiOptions plugin;
    public Holograms (MultiOptions plugin){
        this.plugin=plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l] &4No puedes usar este comando en la consola (!)"));
            return false;
        }Player jugador = (Player) sender;

        if (args.length > 0){
            if (args[0].equalsIgnoreCase("help")){
                jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6]&7 /Holo Create [Name hologram]"));
                jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6]&7 /Holo Delete [Name hologram]"));
                return true;
            }if (args[0].equalsIgnoreCase("create")){

                if (!jugador.hasPermission("multi.holo.create")) {
                    FileConfiguration messages = plugin.getMessages();
                    String Nperm = messages.getString("Messages.Noperm");
                    jugador.sendMessage(Utils.color(Nperm));
                    return true;
                }if (args.length < 2) return false;
                ArmorStand stand = (ArmorStand) jugador.getWorld().spawnEntity(jugador.getLocation(),EntityType.ARMOR_STAND);
                // With gravity off, the stand stays at the spot where it spawned. With the stand
                // invisible, only its floating name can be seen.
                stand.setGravity(false);
                stand.setVisible(false);
                stand.setCustomNameVisible(true);
                // Only args[1] is used, so "/holo create Hello World" gives a label reading just
                // "Hello".
                String name = args[1];
                stand.setCustomName(Utils.color(name));

                jugador.sendMessage(Utils.color("&aHolagram creado!")+Utils.color(name));
                jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&a Holograma creado"));

                return true;
            }if(args[0].equalsIgnoreCase("delete")){
                if (!jugador.hasPermission("multi.holo.delete")){
                    FileConfiguration messages = plugin.getMessages();
                    String Nperm = messages.getString("Messages.Noperm");
                    jugador.sendMessage(Utils.color(Nperm));
                    return true;
                }if (args.length < 2) return false;
                String name = args[1];
                for (Entity stand : jugador.getWorld().getEntities()) {
                    // The name is colour-translated the same way create stored it, so "/holo
                    // delete &aHi" matches stands created with "&aHi". Only the player's current
                    // world is scanned, and every armor stand with that name is removed, including
                    // duplicates and any that were not made by this command.
                    if (stand instanceof ArmorStand && Utils.color(name).equals(stand.getCustomName())) stand.remove();
                }
                jugador.sendMessage(Utils.color("&aHolagram Delete!")+Utils.color(name));
                return true;
            }jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &c&l(!)&c Arguanmento &c&nDesconocido"));
            return true;
        }jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &7Ocupa &b/Holo  Help&7 para mas ayuda !"));
        jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &bplugin creado por &6&l[&3&lPluginDev&6&l]"));
        jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &bVersion : &6&l[&e&l" + plugin.version + "&6&l]"));
        jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &bBeta : On"));
        jugador.sendMessage(Utils.color("&6&l[&b&l"+plugin.nombre+"&6&l]&f: &5> &bUpdate:&6 " + plugin.latestversion));
        return true;
    }
}
