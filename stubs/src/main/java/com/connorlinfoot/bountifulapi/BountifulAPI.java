// Stand-in for the server API: only what the plug-ins call.
package com.connorlinfoot.bountifulapi;

import org.bukkit.entity.Player;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

public class BountifulAPI {
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title,
			String subtitle) {
		player.sendTitle(title, subtitle, fadeIn == null ? 0 : fadeIn, stay == null ? 0 : stay,
				fadeOut == null ? 0 : fadeOut);
	}

	public static void sendActionBar(Player player, String message) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
	}
}
