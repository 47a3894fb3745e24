/*
 * Static string helpers that translate or strip chat color codes and fill in player-name
 * placeholders.
 */
package jss.multioptions2.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {
	
	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public static String colorless(String s) {
		return ChatColor.stripColor(s);
	}
	
	public static String replaceName (Player player, String text) {
		// The patterns are regexes without special characters, so only the exact forms "<name>"
		// and "<Name>" are replaced.
		text = text.replaceAll("<name>", player.getName())
				.replaceAll("<Name>", player.getName());
		return text;
	}
	
}
