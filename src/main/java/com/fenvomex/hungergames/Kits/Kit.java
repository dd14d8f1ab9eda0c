/*
 * Holds a kit's items, name and VIP flag; toArray pads to at least 27 slots, so 5 items give 22
 * trailing nulls.
 */
package com.fenvomex.hungergames.Kits;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

public class Kit {

	ArrayList<ItemStack> items= new ArrayList<ItemStack>();
	
	public boolean vip = false;
	public String name;
	
	public ArrayList<ItemStack> getItemStack()
	{
		return items;
	}
	
	public ItemStack[] toArray()
	{
		ItemStack toreturn[] = new ItemStack[Math.max(27, items.size())];
		for(int i=0;i!=items.size();i++)
		{
			toreturn[i]=items.get(i);
		}
		return toreturn;
	}
}
