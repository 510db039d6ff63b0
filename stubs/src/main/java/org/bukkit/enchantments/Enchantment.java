// Stand-in for Bukkit's Enchantment: a few enchantments with their numeric ids.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL(16), DURABILITY(34);

	private final int id;

	Enchantment(int id) {
		this.id = id;
	}

	public static Enchantment getById(int id) {
		for (Enchantment enchantment : values()) {
			if (enchantment.id == id) {
				return enchantment;
			}
		}
		return null;
	}
}
