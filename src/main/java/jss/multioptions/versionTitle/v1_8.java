/*
 * Sends a title and subtitle through BountifulAPI, reordering the arguments so that the three
 * timings come before the texts.
 */
package jss.multioptions.versionTitle;

import com.connorlinfoot.bountifulapi.BountifulAPI;

import org.bukkit.entity.Player;

public class v1_8 {

	public static void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		BountifulAPI.sendTitle(player, fadeIn, stay, fadeOut, title, subtitle);
	}
}
