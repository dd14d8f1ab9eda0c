/* Stand-in for the Bukkit API (not served here): a fixed number of item slots. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	ItemStack[] contents;

	public Inventory(int size) {
		contents = new ItemStack[size];
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		if (items.length > contents.length)
			throw new IllegalArgumentException("Invalid inventory size; expected " + contents.length + " or less");
		contents = Arrays.copyOf(items, contents.length);
	}
}
