/*
 * Loads player names from the "VIP" list of a YAML file into one shared static list, adds the
 * single name read from the MVP text file when that file exists, and answers membership checks by
 * player name. parseVips must run before isVip can return true for anyone.
 */
package com.fenvomex.hungergames.Vip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class VipParser {

	/**
	 * Names build up across calls: parseVips adds without clearing, so running it twice stores
	 * each name twice.
	 */
	static ArrayList<String> vips = new ArrayList<String>();

	
	public static void parseVips() throws IOException
	{
		Yaml yml = new Yaml();
		InputStream i = new FileInputStream(new File("plugins/PyrandevGames//vip.yml"));
		LinkedHashMap o = (LinkedHashMap) yml.load(i);
		i.close();

		ArrayList<String> vip = (ArrayList<String>) o.get("VIP");

		System.out.println("Loading vips");

		for(String vipst : vip)
		{
			System.out.println(vipst);
			vips.add(vipst);
		}
		
		// getMVP opens and reads the file again when it is called the second time, and it gives
		// null when the file is missing.
		if(getMVP() != null)
			vips.add(getMVP());
		
		System.out.println("VIPS ==" + vips);
	}
	
	public static String getMVP() {
		String player = null;
		try {
			Scanner scanner = new Scanner(new File("plugins/ArenaGames//mvp.txt"));
			player = scanner.nextLine();
			scanner.close();
		} catch (FileNotFoundException e) {
			// No MVP file: there is no MVP
		}
		return player;
	}
	
	public static boolean isVip(Player p)
	{
		String name = p.getName();
		return vips.contains(name);
	}
}
