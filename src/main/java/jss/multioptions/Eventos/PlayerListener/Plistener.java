/*
 * Gives each joining player a player-head item named "Setting Player" that shows that player's own
 * skin, and puts it in inventory slot 3. Bukkit calls join once for each PlayerJoinEvent after
 * this listener is registered, so the item is placed again on every join.
 */
package jss.multioptions.Eventos.PlayerListener;

import jss.multioptions.MultiOptions;
import jss.multioptions.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Plistener implements Listener {

    private MultiOptions plugin;

    public Plistener(MultiOptions plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void join(PlayerJoinEvent event){

        Player jugador = event.getPlayer();

        // 397 with data 3 is the player head item
        ItemStack item = new ItemStack(397,1,(short) 3);
        // The cast to SkullMeta holds because the item was created as a head, and only SkullMeta
        // offers setOwner, which makes the head show the joining player's skin.
        SkullMeta meta = (SkullMeta)item.getItemMeta();

        meta.setDisplayName(Utils.color("Setting Player"));
        meta.setOwner(jugador.getName());

        item.setItemMeta(meta);

        // This overwrites whatever is already in slot 3, so the head is put back on each join even
        // if it was moved or dropped.
        jugador.getInventory().setItem(3,item);
    }
}
