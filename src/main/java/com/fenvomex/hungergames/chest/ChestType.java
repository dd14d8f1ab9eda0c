/*
 * Holds a 27-slot item array that subclass constructors fill and getItemStack hands out as is.
 */
package com.fenvomex.hungergames.chest;

import org.bukkit.inventory.ItemStack;

public class ChestType {
	
	ItemStack[] items = new ItemStack[27];
	
	public ItemStack[] getItemStack(){
		return items;
	}

}
