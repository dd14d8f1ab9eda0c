/*
 * Fills a 27-slot chest array with one full armour set in slots 1, 5, 8 and 20, chosen when the
 * object is built. The first roll gives each of its three branches one chance in three. The third
 * branch gives diamond one time in five and leather otherwise, so leather comes out 1/3 + 4/15 =
 * 9/15, iron 5/15 and diamond 1/15.
 */
package com.fenvomex.hungergames.chest;

import java.security.SecureRandom;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ArmourChestType extends ChestType {

	public ArmourChestType() {
		items = new ItemStack[27];
		int type = new Random().nextInt(3);

		if (type == 0) {
			// All three add methods write the same four slots, so a later call replaces the set
			// already stored.
			addLeatherArmour();
		} else if (type == 1) {
			addIronArmour();
		} else if (type == 2) {
			if (new SecureRandom().nextInt(5) == 0)// .2
				addDiamondArmour();
			else
				addLeatherArmour();

		}
	}

	public void addLeatherArmour() {
		ItemStack helmet = new ItemStack(Material.LEATHER_HELMET, 1);
		ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);

		items[1] = helmet;
		items[5] = chestplate;
		items[8] = leggings;
		items[20] = boots;

	}

	public void addIronArmour() {
		ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
		ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE, 1);
		ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS);
		ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);

		items[1] = helmet;
		items[5] = chestplate;
		items[8] = leggings;
		items[20] = boots;

	}

	public void addDiamondArmour() {
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET, 1);
		ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
		ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS, 1);

		items[1] = helmet;
		items[5] = chestplate;
		items[8] = leggings;
		items[20] = boots;

	}
}
