/*
 * Stand-in for the Bukkit API and the Minecraft server (not served here): keeps worlds, online
 * players, plug-in commands and the PluginManager in memory. join and quit do the server's part of a
 * player connecting and leaving; `stop` only marks the server stopped, the host main then ends.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

public class Server {
	final Map<String, World> worlds = new HashMap<String, World>();
	final List<Player> players = new CopyOnWriteArrayList<Player>();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}
	};
	public volatile boolean stopped = false;

	public World getWorld(String name) {
		return worlds.get(name);
	}

	World createWorld(WorldCreator creator) {
		World world = new World(creator.name);
		worlds.put(creator.name, world);
		return world;
	}

	/**
	 * The save flag is ignored here, whereas Bukkit saves the world's chunks first when it is
	 * true.
	 */
	public boolean unloadWorld(String name, boolean save) {
		return worlds.remove(name) != null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public int broadcastMessage(String message) {
		System.out.println(message);
		for (Player p : players)
			p.sendMessage(message);
		return players.size();
	}

	public void join(Player p) {
		players.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p, p.getName() + " joined the game"));
	}

	public void quit(Player p) {
		if (players.remove(p))
			pluginManager.callEvent(new PlayerQuitEvent(p));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void register(PluginCommand command) {
		commands.put(command.getName(), command);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		if (words[0].equalsIgnoreCase("stop")) {
			stopped = true;
			return true;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
