/*
 * Handles the plugin's main command. "start" cancels task2, marks the match as in progress,
 * broadcasts and begins the pre-match, while "config" loads the config and creates it when the
 * file is missing.
 */
package com.fenvomex.hungergames.Commands;

import com.fenvomex.hungergames.HungerGames;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command implements CommandExecutor
{
	HungerGames games;
	public Command(HungerGames g) 
	{
		this.games = g;
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command,
			String label, String[] args) 
	{
		sender.sendMessage("Starting");
		// Returning false lets Bukkit show the command's usage text.
		if(args.length==0)
		{
			return false;
		}
		if(args[0].equalsIgnoreCase("start"))
		{
			sender.sendMessage("Starting");
			this.games.task2.cancel();
			this.games.matchInProgress=true;
			this.games.getServer().broadcastMessage("Game started");
			this.games.beginPreMatch();
			return true;
		}else if(args[0].equalsIgnoreCase("config"))
		{
			try 
			{
				games.config();
			} catch(FileNotFoundException e)
			{
				try
				{
					games.createConfig();
				} catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
			catch(IOException e) 
			{
				e.printStackTrace();
			}
			return true;
		}
		// Any unknown subcommand also falls through to the usage text.
		return false;
	}
}
