/*
 * Loads kits from kit.yml into its own static kitList, kitNames and kitPlayers, which are separate
 * from KitParser's maps that KitCommand reads. The YAML's KITS list names the kits, and each
 * lowercased name keys a section holding an ITEMS string list and a VIP boolean. Each item string
 * is read in one of three forms: a potion form, an "id:amount,..." form, or a plain
 * "id,amount,..." form. Calling it again appends duplicate names to kitNames and replaces the
 * entries in kitList.
 */
package com.fenvomex.hungergames.Kits;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public class CopyOfKitParser {

	public static HashMap<String,Kit> kitList = new HashMap<String,Kit>();
	
	public static ArrayList<String> kitNames = new ArrayList<String>();
	
	public static HashMap<Player,Kit> kitPlayers = new HashMap<Player,Kit>();
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void parseKits() throws IOException
	{
		Yaml yml = new Yaml();
		InputStream i = new FileInputStream(new File("plugins/PyrandevGames//kit.yml"));
		LinkedHashMap o = (LinkedHashMap) yml.load(i);
		i.close();
		System.out.println("Kits to load = ");
		for(String s : (ArrayList<String>) o.get("KITS"))
		{
			LinkedHashMap kit = (LinkedHashMap)o.get(s.toLowerCase());
			System.out.println(s + kit);
			Kit kitObject = new Kit();
			ArrayList<String> items = (ArrayList<String>)kit.get("ITEMS");
			kitObject.name=s;
			for(String item : items)
			{
				System.out.println(item);
				// An id field starting with 373, such as "373:5,2", becomes 2 POTION items with
				// durability 5.
				if(item.split(":")[0].startsWith("373"))
				{
					System.out.println("Potion");
					String potion[] = item.split(":");
					String date[] = potion[1].split(",");
					String data= date[0];
					String amount = date[1];
					ItemStack potionStack = new ItemStack(Material.POTION,Integer.parseInt(amount));
					potionStack.setDurability((short)Integer.parseInt(data));
					kitObject.getItemStack().add(potionStack);
					continue;
				}
				// Form "id:amount[,enchantment,level...]", for example "276:1,16,3" gives one item
				// of id 276 with enchantment 16 at level 3.
				if(item.split(":").length==2)
				{
					for(String ar : item.split(":"))
					{
						System.out.println("Split = " +  ar);
					}
					if(item.split(":")[1].split(",").length<1)
					{
						String potion[] = item.split(":");
						String date[] = potion[1].split(",");
						String data= date[0];
						String amount = date[1];
						ItemStack potionStack = new ItemStack(Material.POTION,Integer.parseInt(amount));
						potionStack.setDurability((short)Integer.parseInt(data));
						kitObject.getItemStack().add(potionStack);
						continue;
					}
					String list[] = item.split(":")[1].split(",");
					ArrayList<String> enchantments = new ArrayList<String>();
					// Index 0 is the amount, so only the later fields are collected as enchantment
					// values.
					for(int a = 1;a!=list.length;a++)
					{
						enchantments.add(list[a]);
					}
					int id = Integer.parseInt(item.split(":")[0]);
					String amounts = item.split(":")[1].split(",")[0];
					int amount = Integer.parseInt(amounts);
					ItemStack stack = new ItemStack(id,amount);
					// Enchantments come as id,level pairs
					for(int a = 0;a<enchantments.size()-1;a+=2)
					{
						int enchant = Integer.parseInt(enchantments.get(a));
						int level = Integer.parseInt(enchantments.get(a+1));
						stack.addUnsafeEnchantment(Enchantment.getById(enchant), level);
					}
					kitObject.getItemStack().add(stack);
					continue;
				}
				// Plain form "id,amount[,enchantment,level...]", where enchantment pairs start at
				// index 2.
				String itemArray[] = item.split(",");
				int id = Integer.parseInt(itemArray[0]);
				System.out.println(Material.getMaterial(id));
				int amount = Integer.parseInt(itemArray[1]);
				ItemStack stack = new ItemStack(id,amount);
				kitObject.getItemStack().add(stack);
				if(itemArray.length>=3)
				{
					for(int ii=2;ii!=itemArray.length;ii+=2)
					{
						Enchantment e= Enchantment.getById(Integer.parseInt(itemArray[ii]));
						stack.addUnsafeEnchantment(e, Integer.parseInt(itemArray[ii+1]));
					}
				}
			}
			// Unboxing a missing VIP key throws NullPointerException.
			kitObject.vip= (boolean)kit.get("VIP");
			kitNames.add(s);
			kitList.put(s.toLowerCase(), kitObject);		
		}
		System.out.println(o.getClass().getCanonicalName());
	}
}
