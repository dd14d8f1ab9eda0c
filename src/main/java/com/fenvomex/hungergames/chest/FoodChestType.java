/*
 * Builds a food chest with 1 to 5 bread in slot 0, 1 to 5 of a material looked up by id in slot 5,
 * and 1 to 4 wheat in slot 9. Every other slot stays empty.
 */
package com.fenvomex.hungergames.chest;

import java.security.SecureRandom;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class FoodChestType extends ChestType {
	public FoodChestType() {
		items = new ItemStack[27];
		//Bread
		int breadCount = 1 + new SecureRandom().nextInt(5);
		ItemStack bread = new ItemStack(Material.BREAD, breadCount);
		items[0] = bread;
		
		//Bacon
		int baconCount = 1 + new SecureRandom().nextInt(5);
		ItemStack baconStrips = new ItemStack(Material.GRILLED_PORK, baconCount);
		items[5] = baconStrips;
		
		//Wheat
		int wheatCount = 1 + new SecureRandom().nextInt(4);
		ItemStack wheat = new ItemStack(Material.WHEAT, wheatCount);
		items[9] = wheat;
	}
}
