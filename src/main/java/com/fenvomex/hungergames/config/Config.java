/*
 * Shared static game settings, changeable at runtime: the start delay, the minimum player count
 * and the world radius.
 */
package com.fenvomex.hungergames.config;

public class Config {

	public static int startDelay = 2400;
	public static int minimumPlayers = 4;
	public static int WORLD_RADIUS = 200;

}
