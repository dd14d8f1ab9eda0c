/*
 * Bukkit event handlers enforce the round's rules using state held in HungerGames. Before a match,
 * joins add players to alivePlayers and godMode; during one, joiners are kicked and moves outside
 * the border are undone. Damage to god-mode players and block breaking before the match are
 * cancelled, and deaths and quits go to onDeath. The handlers also reformat chat for players with
 * a kit and point held compasses at nearby survival players. The plugin reference is static so the
 * static setCompass can reach it from beginPreMatch.
 */
package com.fenvomex.hungergames;

import com.fenvomex.hungergames.Kits.Kit;
import com.fenvomex.hungergames.Kits.KitParser;
import com.fenvomex.hungergames.Utils.FileUtils;
import com.fenvomex.hungergames.Vip.VipParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class PlayerListener implements Listener {
	
	static HungerGames games;
	/**
	 * onPlayerQuit skips players kicked for joining mid-match, so their quit is not treated as a
	 * death.
	 */
	ArrayList<Player> kickedPlayers = new ArrayList<Player>();
	public PlayerListener(HungerGames hungerGames){
		games = hungerGames;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		
		if (!games.matchInProgress)
		{
			return;
		}
		
		if (!games.inBorder(e.getTo()))
		{
			e.getPlayer().sendMessage("Edge of the arena!");
			// Teleporting back to getFrom as well as cancelling keeps the player at the last
			// position inside the border.
			e.getPlayer().teleport(e.getFrom());			
			e.setCancelled(true);
		}
		
	}
	
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e){
		if (e.getEntity() instanceof Player)
		{
			Player p = (Player)e.getEntity();
			
			if (games.godMode.contains(p))
			{
				// All damage causes are cancelled, including the fall from Y 250 after tpToSpawn.
				e.setCancelled(true);
			}
		}
	}

	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		try {
			// This player's saved data file in hgWorld/players is deleted on every join, before
			// the match check.
			FileUtils.deleteDirectory(new File("hgWorld/players" + "/" + e.getPlayer().getName() + ".dat"));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		if (!games.matchInProgress)
		{
			try {
			// Before a match, every joiner is protected and counted as alive; any exception here
			// is ignored.
			games.godMode.add(e.getPlayer());
			e.getPlayer().sendMessage(ChatColor.AQUA + "Please use /kit to get a list of kits");
			games.alivePlayers.add(e.getPlayer());
			}
			catch(Exception ex) {}			
		}
		else
		{
			
			// The player is recorded before the kick, because the kick also fires PlayerQuitEvent.
			kickedPlayers.add(e.getPlayer());
			e.setJoinMessage("");
			e.getPlayer().kickPlayer(ChatColor.RED + "There is a match in progress!");
			
		}
		
		
		
		
	}
	
	

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		// Blocks can be broken only while a match runs.
		if (!games.matchInProgress)
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		
		//if we have not started do normal stuff
		
		if (!games.matchInProgress)
		{
			return;
		}
		
		if (!games.alivePlayers.contains(e.getEntity())){
			return;
		}
			// Removing the player here means the later onDeath call only performs the winner
			// check.
			games.alivePlayers.remove(e.getEntity());
		
		Location loc = e.getEntity().getLocation();
		e.getEntity().getWorld().strikeLightningEffect(loc);
		
		games.getServer().broadcastMessage(e.getDeathMessage());
		// A null message stops the default broadcast, so the death appears once.
		e.setDeathMessage(null);
		
		
		if (e.getEntity().getKiller() != null){
			// The kick fires onPlayerQuit, which finds the player already gone from alivePlayers
			// and does nothing.
			e.getEntity().kickPlayer(ChatColor.RED + "You where killed by " + e.getEntity().getKiller().getName() );
			games.onDeath(e.getEntity(), e.getEntity().getKiller());
		}
		else
		{
			e.getEntity().kickPlayer(ChatColor.RED + "You died");
			games.onDeath(e.getEntity(), null);
		}
		
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e){
		if (games.alivePlayers.contains(e.getPlayer()) && !(kickedPlayers.contains(e.getPlayer())) ){
			games.alivePlayers.remove(e.getPlayer());
			// leaving the lobby before the match must not end the game
			if (games.matchInProgress)
				games.onDeath(e.getPlayer(), null);
		}
	}
	
	@EventHandler
	public void onPlayerChat (PlayerChatEvent e)
	{

		// Only players with a kit get the reformatted line, with a gold name for VIPs and dark
		// green otherwise. The original event is cancelled and replaced by a broadcast, and
		// players without a kit chat normally.
		Kit k = KitParser.kitPlayers.get(e.getPlayer());
		
		String player_name = "";
		
		if (k != null) {
			if (VipParser.isVip(e.getPlayer()))
			{
			player_name =  "[" + ChatColor.GREEN + k.name + ChatColor.WHITE+ "]" + ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + e.getPlayer().getDisplayName() + ChatColor.WHITE + ChatColor.DARK_GRAY + "]";
			}
			else {
				
				player_name =  "[" + ChatColor.GREEN + k.name + ChatColor.WHITE+ "]" + ChatColor.DARK_GRAY + "[" + ChatColor.DARK_GREEN + e.getPlayer().getDisplayName() + ChatColor.WHITE + ChatColor.DARK_GRAY + "]";
			}
			String all = player_name + ChatColor.WHITE + e.getMessage();
			e.setCancelled(true);
			games.getServer().broadcastMessage(all);
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent ev) {
		Player p = ev.getPlayer();
		setCompass(p);
		
	}
	
	/**
	 * The search box widens by one block per pass up to 299 horizontally and 64 vertically. The
	 * compass targets the first survival-mode player returned, since getNearbyEntities leaves out
	 * the holder; if none is found it points at hgWorld spawn.
	 */
	public static void setCompass(Player p){
		if (p.getItemInHand().getType() == Material.COMPASS)
		{
			/* Now set the compass */
			
			Boolean found = false;
			for (int i = 0; i < 300; i++){
				
				List<Entity> entities = p.getNearbyEntities(i, 64, i);
				for (Entity e : entities){
				
					if (e.getType().equals(EntityType.PLAYER) && ((Player)e).getGameMode() == GameMode.SURVIVAL)
					{
						p.setCompassTarget(e.getLocation());
						p.sendMessage(ChatColor.RED + "Tracking player " + ((Player)e).getName());
						found = true;
						break;
					}
				
				}
				
				if (found)
					break;
						
				
				
			}
			//point to spawn by default
			if (!found)
			{
			p.sendMessage("No players in range. Compass points to spawn.");
			p.setCompassTarget(games.hgWorld.getSpawnLocation());
			}
		}
	}
	
	@EventHandler
	public void onServerPing(ServerListPingEvent e){
		// The server list shows whether a round is running.
		if (games.matchInProgress)
		{
			e.setMotd("There is a match in progress");
		}
		else
		{
			e.setMotd("No match in progress");
		}
	}
	

}
