/*
 * Calls the plug-in's static Utils helpers by reflection and checks number-to-text conversion,
 * inventory slots and block filling against their results.
 */
package com.Solrerix.vk.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The Utils helpers, called in the plug-in that the stand-in server loaded. */
class UtilsTest extends ServerTest {
	/** Calls the Utils method with this name and number of arguments. */
	Object utils(String name, Object... args) throws Exception {
		// Utils must come from the plug-in's class loader, since Server.load loads the plug-in
		// through its own URLClassLoader over target/classes.
		for (Method method : plugin.getClass().getClassLoader().loadClass("com.Solrerix.vk.Utils.Utils").getMethods()) {
			// Overloads are told apart only by argument count. invoke unboxes wrapper arguments
			// for primitive parameters.
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	@Test
	void text() throws Exception {
		start(CONFIG);
		assertEquals("MCMXCIV", utils("IntegerToRomanNumeral", 1994));
		// 4000 lies outside the converted range and comes back as its decimal digits.
		assertEquals("4000", utils("IntegerToRomanNumeral", 4000));
		assertEquals(false, utils("isInteger", ""));
		assertEquals(false, utils("isInteger", "-1"));
		assertEquals(true, utils("isInteger", "42"));
		assertEquals("abc", utils("traceString", "[abc]"));
		// A second argument cuts the result: "[abc]" traces to "abc", or to "ab" with 2.
		assertEquals("ab", utils("traceString", "[abc]", 2));
	}

	@Test
	void itemsGoToTheirSlotAndSlotEnchantingLeavesTheHandAlone() throws Exception {
		start(CONFIG);
		run("join alice");
		Player alice = Bukkit.getPlayer("alice");
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1), stone = new ItemStack(Material.STONE, 1);
		utils("giveItem", alice, sword);
		utils("giveItem", alice, stone, 5);
		// giveItem without a slot took the first empty slot, 0, which the inventory treats as the
		// main hand; the stone was put in slot 5.
		assertSame(stone, alice.getInventory().getItem(5));
		utils("EnchantItem", alice, 5, Enchantment.DURABILITY, 3);
		assertEquals(Map.of(Enchantment.DURABILITY, 3), stone.getEnchantments());
		assertTrue(sword.getEnchantments().isEmpty());
	}

	@Test
	void fillBlocksFillsTheBoxOnlyFromItsLowerCorner() throws Exception {
		start(CONFIG);
		World world = server.world;
		Location low = new Location(world, 0, 0, 0), high = new Location(world, 1, 1, 1);
		utils("FillBlocks", low, high, low, Material.DIRT);
		assertEquals(Material.AIR, world.getBlockAt(high).getType());
		utils("FillBlocks", low, low, high, Material.STONE);
		int stone = 0;
		for (int x = -1; x < 3; x++) {
			for (int y = -1; y < 3; y++) {
				for (int z = -1; z < 3; z++) {
					stone += world.getBlockAt(new Location(world, x, y, z)).getType() == Material.STONE ? 1 : 0;
				}
			}
		}
		// The box from 0 to 1 on each axis is 2 × 2 × 2 = 8 blocks. The 4 × 4 × 4 scan from -1 to
		// 2 finds exactly 8 stone, so no block outside the box was set.
		assertEquals(8, stone);
	}
}
