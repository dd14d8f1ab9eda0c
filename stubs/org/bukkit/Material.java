/* Stand-in for the Bukkit API (not served here): the materials the plug-in and its kits name, with the old numeric ids. */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), CHEST(54), BOW(261), ARROW(262), IRON_SWORD(267), STONE_SWORD(272),
	DIAMOND_SWORD(276), WHEAT(296), BREAD(297), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299),
	LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308),
	IRON_BOOTS(309), DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	PORK(319), GRILLED_PORK(320), COMPASS(345), POTION(373);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
