/*
 * Stand-in for the Bukkit API (not served here): a connected player. What the game sets on it
 * (messages received, kick message, compass target, health) is kept in public fields.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements Entity, CommandSender {
	final String name;
	public Location location;
	public final List<String> messages = new CopyOnWriteArrayList<String>();
	public String kickMessage;
	public Location compassTarget;
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	public GameMode gameMode = GameMode.SURVIVAL;
	public Player killer;
	public double health = 20;
	public float exhaustion;
	final Inventory inventory = new Inventory(36);

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void kickPlayer(String message) {
		kickMessage = message;
		Bukkit.getServer().quit(this);
	}

	/**
	 * This only replaces the location, whereas Bukkit also fires a PlayerTeleportEvent that
	 * handlers can cancel.
	 */
	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setCompassTarget(Location target) {
		compassTarget = target;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * There is no range check here, whereas Bukkit throws IllegalArgumentException for health
	 * below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setExhaustion(float exhaustion) {
		this.exhaustion = exhaustion;
	}

	/** Online players in the same world within the given distances on each axis, leaving out this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			Location l = p.location;
			if (p != this && l.getWorld() == getWorld() && Math.abs(l.getX() - location.getX()) <= x
					&& Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z)
				near.add(p);
		}
		return near;
	}
}
