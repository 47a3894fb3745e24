// Stand-in for the server API: only what the plug-ins call.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARMOR_STAND, CREEPER, WITHER, DROPPED_ITEM
}
