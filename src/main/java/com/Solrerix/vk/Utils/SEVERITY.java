/*
 * Five constants: four armour slots and the hand.
 */
package com.Solrerix.vk.Utils;

public enum SEVERITY {
	Helm, Chest, Legs, Boots, Hand
}
