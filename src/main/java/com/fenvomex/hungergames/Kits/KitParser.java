/*
 * Parses kit.yml into static maps: kitNames keeps the KITS order and case, kitList maps lowercased
 * names to Kit objects, and kitPlayers is filled by KitCommand. Each item string is split on
 * commas. The first field is an id or "id:durability", the second is the amount, and any later
 * fields are enchantment id and level pairs. getInfo turns a loaded kit into three chat lines: a
 * title, an item summary and the VIP flag.
 */
package com.fenvomex.hungergames.Kits;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class KitParser 
{
	public static HashMap<String,Kit> kitList = new HashMap<String,Kit>();
	public static ArrayList<String> kitNames = new ArrayList<String>();
	public static HashMap<Player,Kit> kitPlayers = new HashMap<Player,Kit>();

	@SuppressWarnings("unchecked")
	public static void parseKits() throws IOException
	{
		Yaml yml = new Yaml();
		InputStream i = new FileInputStream(new File("plugins/PyrandevGames//kit.yml"));
		LinkedHashMap<String, Object> o;
		o = (LinkedHashMap<String, Object>) yml.load(i);
		i.close();
		System.out.println("Kits to load = ");
		for(String s : (ArrayList<String>) o.get("KITS"))
		{
			// Sections are fetched by the lowercased kit name, so the YAML section keys must be
			// lowercase.
			LinkedHashMap<String, Object> kit = (LinkedHashMap<String, Object>)o.get(s.toLowerCase());
			System.out.println(s + kit);
			Kit kitObject = new Kit();
			ArrayList<String> items = (ArrayList<String>)kit.get("ITEMS");
			kitObject.name=s;
			for(String item : items)
			{
				// Item format: id[:durability],amount[,enchantment,level]...
				String[] oneitem = item.split(",");
				ItemStack itemStack = null;
				Integer id = null,amount = null;
				Short durability=null;
				// "373:5,2" gives id 373, amount 2 and durability 5.
				if(oneitem[0].contains(":"))
				{
					String[] ITEM_ID = oneitem[0].split(":");
					id = Integer.parseInt(ITEM_ID[0]);
					amount = Integer.parseInt(oneitem[1]);
					durability = Short.parseShort(ITEM_ID[1]);
					itemStack = new ItemStack(id,amount,durability);
				}else
				{
					id = Integer.parseInt(oneitem[0]);
					amount = Integer.parseInt(oneitem[1]);
					itemStack = new ItemStack(id,amount);
				}
				// The e+1 guard drops an unpaired trailing field, so "276,1,16,3,20" adds only
				// enchantment 16 at level 3.
				for(int e=2;e+1<oneitem.length;e+=2)
				{
					itemStack.addUnsafeEnchantment(Enchantment.getById(Integer.parseInt(oneitem[e])), Integer.parseInt(oneitem[e+1]));
				}
				kitObject.items.add(itemStack);
			}
			// A missing VIP key fails on unboxing with NullPointerException.
			kitObject.vip= (boolean)kit.get("VIP");
			kitNames.add(s);
			kitList.put(s.toLowerCase(), kitObject);
		}
		System.out.println(o.getClass().getCanonicalName());
	}
	
	/**
	 * Expects a lowercased key; an unknown key leaves kitObject null, which is why KitCommand
	 * checks for the kit before calling this.
	 */
	public static String[] getInfo(String kit)
	{
		String kitInfo[] = new String[3];
		Kit kitObject = kitList.get(kit);
		kitInfo[0] = "Info for the kit " + kitObject.name;
		String info = "";
		for (ItemStack i : kitObject.getItemStack()) 
		{
			Material mat = i.getType();
			int amount = i.getAmount();
			// Each item renders as "MATERIAL(amount)" followed by " [ENCHANTMENT(level)]" for each
			// enchantment, with a comma after every item.
			String text = mat.name() + "(" + amount + ")";
			Map<Enchantment, Integer> ench = i.getEnchantments();
			for (Enchantment e : ench.keySet()) 
			{
				text = text + " [" + e.getName() + "("+ ench.get(e) + ")]";
			}
			info = info + text + ",";
		}
		kitInfo[1]= info;
		if(kitObject.vip)
		{
			kitInfo[2] = "" + ChatColor.DARK_PURPLE + "VIP:true";
		}else
		{
			kitInfo[2] = "VIP:false";
		}
		return kitInfo;
	}
	
}
