/*
 * Implements the kit command on top of KitParser's static state, so kits only show up after
 * parseKits has run. With no arguments it lists kit names split into regular and VIP. "help
 * <name>" prints the kit's info lines. Any other first argument picks that kit for the sending
 * player.
 */
package com.fenvomex.hungergames.Commands;

import com.fenvomex.hungergames.Kits.Kit;
import com.fenvomex.hungergames.Kits.KitParser;
import com.fenvomex.hungergames.Vip.VipParser;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KitCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command,
			String label, String[] args) 
	{
		if(args.length==0)
		{
			String nonevip = ChatColor.BLUE + "Kits : ";
			String vip = ChatColor.DARK_PURPLE + "Vip Kits : ";
			for(String s : KitParser.kitNames)
			{
				// kitNames keeps the configured case while kitList is keyed in lower case, hence
				// the lowercase lookup.
				if(!KitParser.kitList.get(s.toLowerCase()).vip)
				{
					// Every name gets ", " after it, so a list reads like "Kits : Archer, Tank, ".
					nonevip = nonevip + s + ", ";
				}else
				{
					vip = vip + s + ", ";
				}
			}
			sender.sendMessage(ChatColor.DARK_AQUA + "XXXXXXXXXXXXXXXXXXXXXXXXXXX");
			sender.sendMessage(nonevip);
			sender.sendMessage(vip);
			sender.sendMessage(ChatColor.DARK_AQUA + "XXXXXXXXXXXXXXXXXXXXXXXXXXX");
			
			return true;
		}else if(args[0].equalsIgnoreCase("help"))
		{
			// The usage hint is sent every time; kit details follow only when exactly one name is
			// given.
			sender.sendMessage( " use \"/kit help <kitname>\" to view kit info");
			if(args.length==2)
			{
				Kit k = KitParser.kitList.get(args[1].toLowerCase());
				if(k!=null)
				{
					for(String i : KitParser.getInfo(k.name.toLowerCase()))
					{
						sender.sendMessage(i);
					}
				}else
				{
					sender.sendMessage("There is no kit with the name " + args[1]);
				}
			}
			return true;
		}else
		{
			
			
			Kit k = KitParser.kitList.get(args[0].toLowerCase());
			if(k==null)
			{
				sender.sendMessage("There is no kit named " + args[0]);
			}else if(!(sender instanceof Player))
			{
				sender.sendMessage("Only players can choose a kit");
			}else
			{
				
				if(k.vip)
				{
					if(!VipParser.isVip((Player)sender))
					{
						sender.sendMessage("You are not vip");
						return true;
					}
				}
				sender.sendMessage("You will start with the kit " + args[0]);
				// put replaces any earlier choice, so each player holds at most one kit.
				KitParser.kitPlayers.put((Player)sender, k);
			}
			return true;
		}
	}

}
