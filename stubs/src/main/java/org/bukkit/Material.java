// Stand-in for the server API: only what the plug-ins call.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), GLASS(20), TNT(46), CHEST(54), ICE(79), BEACON(138),
	STAINED_GLASS_PANE(160), BARRIER(166), DIAMOND(264), PAPER(339), BOOK(340), COMPASS(345), SKULL_ITEM(397), NETHER_STAR(399);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }

	/**
	 * Ids not listed here, such as 7, give null, unlike Bukkit.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
