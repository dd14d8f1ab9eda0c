/*
 * Builds a weapon chest. Half the time it holds one sword in slot 5. Otherwise it holds one of
 * three equally likely ranged sets: a bow in slot 5 with 5 to 12 arrows in slot 26, 5 to 19 arrows
 * alone, or a bow alone.
 */
package com.fenvomex.hungergames.chest;

import java.security.SecureRandom;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class WeaponChestType extends ChestType {

	public WeaponChestType() {
		items = new ItemStack[27];
		System.out.println("WeaponChest");
		
		int swordMaterial = new SecureRandom().nextInt(3);
		Material sword = null;
		
		// Stone comes from roll 0 and from nine in ten of roll 2, which is 1/3 + 3/10 = 19/30.
		// Iron comes out 1/3 and diamond 1/30.
		if (swordMaterial == 0) {
			sword = Material.STONE_SWORD;
		} else if (swordMaterial == 1) {
			sword = Material.IRON_SWORD;
		} else if (swordMaterial == 2) {
			if (new SecureRandom().nextInt(10) == 0) // .1
				sword = Material.DIAMOND_SWORD;
			else
				sword = Material.STONE_SWORD;
		}
		
		int ran = new SecureRandom().nextInt(2);
		if (ran == 0) {
			items[5] = new ItemStack(sword, 1);
		} else {

			int random = new SecureRandom().nextInt(3);
			if (random == 0) {
				ItemStack bow = new ItemStack(Material.BOW, 1);
				items[5] = bow;
				int arrowCount = 5 + new SecureRandom().nextInt(8);
				ItemStack arrow = new ItemStack(Material.ARROW, arrowCount);
				items[26] = arrow;
			} else if (random == 1) {
				int arrowCount = 5 + new SecureRandom().nextInt(15);
				ItemStack arrow = new ItemStack(Material.ARROW, arrowCount);
				items[26] = arrow;
			} else {
				ItemStack bow = new ItemStack(Material.BOW, 1);
				items[5] = bow;
			}
		}
	}
	
	
}
