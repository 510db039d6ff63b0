// Stand-in for Bukkit's PlayerInventory: 36 slots, the main hand holding slot 0.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];

	/** Puts each stack in the first empty slot; a stack with no room is dropped. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					items[slot] = stack;
					break;
				}
			}
		}
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public ItemStack getItemInMainHand() {
		return items[0] != null ? items[0] : new ItemStack(Material.AIR, 0);
	}
}
