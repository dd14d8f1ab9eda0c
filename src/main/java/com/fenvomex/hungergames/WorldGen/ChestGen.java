/*
 * Turns a block into a chest filled by a randomly picked ChestType, once the blocks around it show
 * it stands free on solid ground. generateChest first checks the spot with canGenerate, then sets
 * the block to a chest, fills it through generateChestItems, broadcasts the location and teleports
 * every online player there.
 */
package com.fenvomex.hungergames.WorldGen;

import com.fenvomex.hungergames.chest.ArmourChestType;
import com.fenvomex.hungergames.chest.ChestType;
import com.fenvomex.hungergames.chest.FoodChestType;
import com.fenvomex.hungergames.chest.WeaponChestType;

import java.security.SecureRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;

public class ChestGen {
	public static void generateChestItems(Block b) {
		if (b.getType() == Material.CHEST) {
			System.out.println("Its a chest");

			ChestType type = null;
			// Roll 0 gives food one time in five and weapons otherwise, roll 1 gives weapons, and
			// roll 2 gives armour, so food is 1/15, weapons 4/15 + 5/15 = 9/15 and armour 5/15.
			int chestType = new SecureRandom().nextInt(3);
			System.out.println("ChestType" + chestType);
			if (chestType == 0) {
				if (new SecureRandom().nextInt(5) == 0)
					type = new FoodChestType();
				else
					type = new WeaponChestType();

			} else if (chestType == 1) {
				type = new WeaponChestType();
			} else if (chestType == 2) {
				type = new ArmourChestType();
			}

			System.out.println(b.getLocation());
			System.out.println("Chest type = " + type.getClass().getCanonicalName());

			// The chest is filled only when the block state really is a Chest; otherwise it stays
			// empty.
			if (b.getState() instanceof Chest) {
				Chest chest = (Chest) b.getState();

				// The 27-slot array from the type becomes the chest's own inventory contents.
				chest.getBlockInventory().setContents(type.getItemStack());
			}
		}

	}

	public static boolean generateChest(Location loc, World world) {
		Block b = world.getBlockAt(loc);
		// When the spot is rejected, nothing in the world changes and false is returned.
		if (canGenerate(b, world)) {
			b.setType(Material.CHEST);

			generateChestItems(b);
			Bukkit.getServer().broadcastMessage(loc.toString());
			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				p.teleport(loc);
			}

			return true;
		}
		return false;

	}

	/**
	 * Needs air above the block and on all four horizontal sides, and a block below that is
	 * neither air nor a chest; for (10, 64, 10) it reads (10,65,10), (11,64,10), (9,64,10),
	 * (10,64,11), (10,64,9) and (10,63,10). The target block itself is not checked.
	 */
	private static boolean canGenerate(Block b, World world) {
		boolean canGenerate = false;
		Location location = b.getLocation();

		if (world.getBlockAt(location.getBlockX(), location.getBlockY() + 1, location.getBlockZ()).getType() == Material.AIR) {
			if (world.getBlockAt(location.getBlockX() + 1, location.getBlockY(), location.getBlockZ()).getType() == Material.AIR) {
				if (world.getBlockAt(location.getBlockX() - 1, location.getBlockY(), location.getBlockZ()).getType() == Material.AIR) {
					if (world.getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ() + 1).getType() == Material.AIR) {
						if (world.getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ() - 1).getType() == Material.AIR) {
							if (world.getBlockAt(location.getBlockX(), location.getBlockY() - 1, location.getBlockZ()).getType() != Material.AIR) {
								if (world.getBlockAt(location.getBlockX(), location.getBlockY() - 1, location.getBlockZ()).getType() != Material.CHEST) {
									canGenerate = true;
								}
							}
						}
					}
				}
			}
		}
		return canGenerate;
	}
}
