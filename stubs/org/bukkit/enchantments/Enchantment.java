/* Stand-in for the Bukkit API (not served here): a few enchantments with their old numeric ids. */
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(0), DAMAGE_ALL(16), KNOCKBACK(19), FIRE_ASPECT(20), ARROW_DAMAGE(48);

	final int id;

	Enchantment(int id) {
		this.id = id;
	}

	public static Enchantment getById(int id) {
		for (Enchantment e : values())
			if (e.id == id)
				return e;
		return null;
	}

	public String getName() {
		return name();
	}
}
