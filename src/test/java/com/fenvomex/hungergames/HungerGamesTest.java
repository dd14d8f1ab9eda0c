/*
 * One test a job of the plug-in, then the rules the jobs rest on. The licence check always refuses
 * here, so setUp does behind it what onEnable does after it, on the stand-in server of stubs/.
 */
package com.fenvomex.hungergames;

import static org.junit.Assert.*;

import com.fenvomex.hungergames.AutoUpdate.Autoupdater;
import com.fenvomex.hungergames.Commands.Command;
import com.fenvomex.hungergames.Commands.KitCommand;
import com.fenvomex.hungergames.Files.FileIO;
import com.fenvomex.hungergames.Kits.KitParser;
import com.fenvomex.hungergames.Utils.FileUtils;
import com.fenvomex.hungergames.Vip.VipParser;
import com.fenvomex.hungergames.config.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.UpdateServer;

/**
 * Every test starts from setUp, so alex and bob are already online in hgWorld at spawn, both
 * joined through the listener, and only Alex is listed in vip.yml.
 */
public class HungerGamesTest {
	static {
		try {
			// The path is resolved against the working directory, one level up, and the server
			// starts once, when the class loads, before any setUp runs.
			UpdateServer.start(new File("../stubs/updates"));
		} catch (IOException e) {
			// A static initializer may not throw a checked IOException, so it is rethrown
			// unchecked; the class then fails to initialise and every test in it errors.
			throw new RuntimeException(e);
		}
	}

	Server server;
	HungerGames games;
	Player alex, bob;

	@Before
	public void setUp() throws Exception {
		server = new Server();
		// This must come before regenWorld and the joins, because WorldCreator.createWorld and
		// Player.kickPlayer reach the server through Bukkit.getServer.
		Bukkit.setServer(server);
		// These maps are static, so without clearing them the kits and kit choices of an earlier
		// test would carry into this one.
		KitParser.kitList.clear();
		KitParser.kitNames.clear();
		KitParser.kitPlayers.clear();
		// The kit help assertion traces the entry format of item id, amount, then enchantment id
		// and level: '276,1,16,3' becomes DIAMOND_SWORD(1) [DAMAGE_ALL(3)] by the id tables of
		// Material and Enchantment.
		write("plugins/PyrandevGames/kit.yml", "KITS: [Archer, Knight]\narcher:\n  VIP: false\n  ITEMS: ['261,1,48,2', '262,32']\n"
				+ "knight:\n  VIP: true\n  ITEMS: ['276,1,16,3', '373:8197,2']\n");
		write("plugins/PyrandevGames/vip.yml", "VIP: [Alex]\n");
		// Clearing the plug-in folder makes createConfig write the properties file afresh, which
		// the enable test reads back; deleteDirectory does nothing when the folder is absent.
		FileUtils.deleteDirectory(new File(HungerGames.dir));
		games = new HungerGames();
		// onEnable after Auth.auth()
		games.countDown.addAll(Arrays.asList(50, 40, 30, 20, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1));
		games.getCommand("pg").setExecutor(new Command(games));
		games.getCommand("kit").setExecutor(new KitCommand());
		server.getPluginManager().registerEvents(new PlayerListener(games), games);
		// The folder has to exist before kits, VIPs and config are read or written, and
		// createConfig runs before config so that config always has a file to load.
		FileIO.createFolder(HungerGames.dir);
		KitParser.parseKits();
		VipParser.parseVips();
		games.createConfig();
		games.config();
		games.countDownTime = Config.startDelay;
		games.regenWorld();
		// getWorld gives null for a world never created, so this lookup depends on regenWorld
		// having run just above.
		games.hgWorld = server.getWorld("hgWorld");
		Location spawn = games.hgWorld.getSpawnLocation();
		// The spawn is (0, 64, 0), so the border is centred on x 0, z 0, which the border and
		// random-location tests rely on.
		games.border = new Border(spawn.getX(), spawn.getZ(), Config.WORLD_RADIUS);
		alex = join("Alex");
		bob = join("Bob");
	}

	Player join(String name) {
		// getSpawnLocation builds a new Location on each call, so players start at equal but
		// separate objects.
		Player p = new Player(name, games.hgWorld.getSpawnLocation());
		// Server.join adds the player before it fires PlayerJoinEvent, so the join handler already
		// sees them online, and it has finished before join returns.
		server.join(p);
		return p;
	}

	static void write(String path, String text) throws IOException {
		// The path needs a parent folder, because getParentFile returns null for a bare file name
		// and this line would then throw NullPointerException; FileWriter replaces any earlier
		// content.
		new File(path).getParentFile().mkdirs();
		FileWriter w = new FileWriter(path);
		w.write(text);
		w.close();
	}

	<E extends Event> E call(E event) {
		// Handlers run synchronously, so the returned event already carries their cancellation,
		// motd or death message, and the type parameter lets the caller read these without a cast.
		server.getPluginManager().callEvent(event);
		return event;
	}

	static void await(Player p, String message) throws InterruptedException {
		// Messages sent from timer threads arrive later, so this polls up to 100 times at 100 ms,
		// about 10 seconds in all, and stops as soon as the message appears.
		for (int i = 0; i < 100 && !p.messages.contains(message); i++)
			Thread.sleep(100);
		assertTrue(p.messages + " lacks " + message, p.messages.contains(message));
	}

	@Test
	public void startDeletesWorldsAndLicenceRefusalDisables() {
		// These folders give onLoad something to delete; an empty countDown afterwards shows that
		// enabling stopped before the step that setUp repeats.
		new File("hgWorld/players").mkdirs();
		new File("world").mkdirs();
		HungerGames plugin = new HungerGames();
		plugin.onLoad();
		assertFalse(new File("hgWorld").exists() || new File("world").exists());
		plugin.setEnabled(true);
		assertFalse(plugin.isEnabled());
		assertTrue(plugin.countDown.isEmpty());
	}

	@Test
	public void enableWritesMissingConfigAndStartsLobbyCountdown() throws Exception {
		String config = new String(Files.readAllBytes(new File(HungerGames.dir, "arenagames.properties").toPath()));
		assertTrue(config.startsWith("#ArenaGames config") && config.contains("start_delay = 120"));
		assertEquals(120, Config.startDelay);
		// restartTask runs the lobby countdown on timer2, which is cancelled at the end so it does
		// not keep announcing into later tests.
		games.restartTask();
		await(alex, ChatColor.GREEN + "The game will start in 2 minutes");
		games.timer2.cancel();
	}

	@Test
	public void lobbyCountdownAnnouncesThenBeginsPreMatchOnce() throws Exception {
		// Config fields are static, so this minimum of two is what lets alex and bob start, and
		// countDownTime 1 brings the start within about a second.
		Config.minimumPlayers = 2;
		games.countDownTime = 1;
		games.restartTask();
		await(alex, "Everyone is god mode for 60 seconds!");
		// The extra 1.5 seconds give the countdown time to start a second time if it kept firing,
		// so a frequency of 1 shows that pre-match begins only once.
		Thread.sleep(1500);
		games.timer2.cancel();
		games.timer3.cancel();
		assertTrue(alex.messages.contains(ChatColor.GREEN + "The game will start in 1 seconds"));
		assertEquals(1, java.util.Collections.frequency(alex.messages, "Everyone is god mode for 60 seconds!"));
		assertTrue(games.matchInProgress);
	}

	@Test
	public void preMatchEquipsAndGodModeEnds() {
		// The kit is set directly instead of through /kit; archer's first entry, id 261, is BOW,
		// which the check on slot 0 expects.
		KitParser.kitPlayers.put(alex, KitParser.kitList.get("archer"));
		alex.itemInHand = new ItemStack(Material.COMPASS);
		games.beginPreMatch();
		// timer3 is stopped so that task3 runs only when called by hand below, with countdown set
		// just before each call.
		games.timer3.cancel();
		assertEquals(250, alex.getLocation().getY(), 0);
		assertEquals(Material.BOW, alex.getInventory().getContents()[0].getType());
		assertNotNull(alex.compassTarget);
		// A countdown of 11 is expected to warn of 10 seconds, and a countdown of 0 is expected to
		// end god mode and empty godMode.
		games.countdown = 11;
		games.task3.run();
		assertTrue(bob.messages.contains("10 seconds remaining of god mode!"));
		games.countdown = 0;
		games.task3.run();
		assertTrue(bob.messages.contains(ChatColor.DARK_RED + "May the HungerGames begin!"));
		assertTrue(games.godMode.isEmpty());
	}

	@Test
	public void pgCommand() throws Exception {
		server.dispatchCommand(alex, "pg");
		assertTrue(alex.messages.contains("/pg start|config"));
		File props = new File(HungerGames.dir, "arenagames.properties");
		props.delete();
		server.dispatchCommand(alex, "pg config");
		assertTrue(props.exists());
		// This overwrites the file with start_delay alone, and pg config is expected to reload 30
		// from it.
		write(props.getPath(), "start_delay = 30\n");
		server.dispatchCommand(alex, "pg config");
		assertEquals(30, Config.startDelay);
		server.dispatchCommand(alex, "pg start");
		// pg start begins the pre-match at once and so starts timer3, which is cancelled before
		// the assertions.
		games.timer3.cancel();
		assertTrue(games.matchInProgress && bob.messages.contains("Game started"));
	}

	@Test
	public void kitCommand() {
		server.dispatchCommand(bob, "kit");
		// Each name is followed by ", ", the last one included; kitList is keyed by lower-case
		// names, while the listing shows Archer and Knight as KITS spells them.
		assertTrue(bob.messages.contains(ChatColor.BLUE + "Kits : Archer, "));
		assertTrue(bob.messages.contains(ChatColor.DARK_PURPLE + "Vip Kits : Knight, "));
		server.dispatchCommand(bob, "kit help knight");
		assertTrue(bob.messages.contains("DIAMOND_SWORD(1) [DAMAGE_ALL(3)],POTION(2),"));
		// The help reply and the selection reply word an unknown kit differently, so both are
		// checked.
		server.dispatchCommand(bob, "kit help nope");
		assertTrue(bob.messages.contains("There is no kit with the name nope"));
		server.dispatchCommand(bob, "kit archer");
		assertSame(KitParser.kitList.get("archer"), KitParser.kitPlayers.get(bob));
		server.dispatchCommand(bob, "kit nope");
		assertTrue(bob.messages.contains("There is no kit named nope"));
	}

	@Test
	public void lobbyJoinDeletesPlayerDataAndProtects() throws Exception {
		// write also creates hgWorld/players, and the file is expected to be deleted when Carl
		// joins in the lobby.
		write("hgWorld/players/Carl.dat", "old");
		Player carl = join("Carl");
		assertFalse(new File("hgWorld/players/Carl.dat").exists());
		assertTrue(games.godMode.contains(carl) && games.alivePlayers.contains(carl));
		assertTrue(carl.messages.contains(ChatColor.AQUA + "Please use /kit to get a list of kits"));
	}

	@Test
	public void moveOutsideBorderIsUndone() {
		// The border is expected to apply while a match is in progress, and x 300 lies beyond the
		// largest radius the border test allows, about 212.
		games.matchInProgress = true;
		Location from = alex.getLocation();
		PlayerMoveEvent move = call(new PlayerMoveEvent(alex, from, new Location(games.hgWorld, 300, 64, 0)));
		assertTrue(move.isCancelled() && alex.messages.contains("Edge of the arena!"));
		assertSame(from, alex.getLocation());
	}

	@Test
	public void damageInGodModeAndBreakingBeforeMatchCancelled() {
		games.godMode.remove(bob);
		assertTrue(call(new EntityDamageEvent(alex)).isCancelled());
		assertFalse(call(new EntityDamageEvent(bob)).isCancelled());
		// Y 63 is ground in this world, since blocks below 64 are GRASS; it was never set, so a
		// fresh Block is returned.
		Block block = games.hgWorld.getBlockAt(0, 63, 0);
		assertTrue(call(new BlockBreakEvent(block, alex)).isCancelled());
		games.matchInProgress = true;
		assertFalse(call(new BlockBreakEvent(block, alex)).isCancelled());
	}

	@Test
	public void lastDeathCrownsKillerAndEndsRound() throws Exception {
		// Only alex and bob are alive, so bob's death leaves alex as the last player and ends the
		// round.
		games.matchInProgress = true;
		bob.killer = alex;
		PlayerDeathEvent death = call(new PlayerDeathEvent(bob, "Bob was slain by Alex"));
		assertEquals(1, games.hgWorld.lightningStrikes.size());
		assertNull(death.getDeathMessage());
		assertTrue(alex.messages.contains("Bob was slain by Alex"));
		assertEquals(ChatColor.RED + "You where killed by Alex", bob.kickMessage);
		assertTrue(alex.messages.contains("This winner is Alex"));
		assertEquals(ChatColor.GOLD + "You win, V.I.P next round!", alex.kickMessage);
		assertEquals("Alex", VipParser.getMVP());
		// Server sets stopped when a stop command is dispatched to it.
		assertTrue(server.stopped);
	}

	@Test
	public void quitDuringMatchCountsAsDeath() {
		games.matchInProgress = true;
		// quit fires PlayerQuitEvent only for a player who is online, as bob is from setUp;
		// leaving during a match is expected to count as a death.
		server.quit(bob);
		assertTrue(alex.messages.contains("This winner is Alex"));
		assertTrue(server.stopped);
	}

	@Test
	public void chatOfPlayersWithKitIsReformatted() {
		KitParser.kitPlayers.put(alex, KitParser.kitList.get("knight"));
		// A player with a kit has their chat cancelled and resent in the form below, while bob,
		// who has no kit, keeps the plain event.
		assertTrue(call(new PlayerChatEvent(alex, "hi")).isCancelled());
		assertTrue(bob.messages.contains("[" + ChatColor.GREEN + "Knight" + ChatColor.WHITE + "]" + ChatColor.DARK_GRAY + "["
				+ ChatColor.GOLD + "Alex" + ChatColor.WHITE + ChatColor.DARK_GRAY + "]" + ChatColor.WHITE + "hi"));
		assertFalse(call(new PlayerChatEvent(bob, "hi")).isCancelled());
	}

	@Test
	public void compassTracksNearestSurvivalPlayerElseSpawn() {
		alex.itemInHand = new ItemStack(Material.COMPASS);
		bob.teleport(new Location(games.hgWorld, 10, 64, 10));
		call(new PlayerInteractEvent(alex));
		assertSame(bob.getLocation(), alex.compassTarget);
		// A player in creative mode no longer counts, so with no one else in range the compass is
		// expected to point back to spawn at x 0.
		bob.gameMode = GameMode.CREATIVE;
		call(new PlayerInteractEvent(alex));
		assertTrue(alex.messages.contains("No players in range. Compass points to spawn."));
		assertEquals(0, alex.compassTarget.getX(), 0);
	}

	@Test
	public void pingMotdShowsMatchState() {
		assertEquals("No match in progress", call(new ServerListPingEvent()).getMotd());
		games.matchInProgress = true;
		assertEquals("There is a match in progress", call(new ServerListPingEvent()).getMotd());
	}

	@Test
	public void lastMvpIsVipNextRound() throws Exception {
		HungerGames.saveMVP("Dana");
		VipParser.parseVips();
		assertTrue(VipParser.isVip(new Player("Dana", null)));
	}

	@Test
	public void generateChestInsideBorder() throws Exception {
		// getBlockAt returns a stored block only once setType has run on it, so CHEST at alex's
		// block (0, 64, 0) shows that the plug-in placed the chest there.
		games.generateChest(games.hgWorld);
		await(alex, "Generated");
		Block b = games.hgWorld.getBlockAt(alex.getLocation());
		assertEquals(Material.CHEST, b.getType());
		assertTrue(games.inBorder(b.getLocation()));
		assertTrue(Arrays.asList(((Chest) b.getState()).getBlockInventory().getContents()).stream().anyMatch(i -> i != null));
		// Random locations are checked only against the square of side 2 × WORLD_RADIUS around the
		// origin, not against the circle.
		for (int i = 0; i < 100; i++) {
			Location loc = games.randomLocation(games.hgWorld);
			assertTrue(loc.toString(), Math.abs(loc.getX()) <= Config.WORLD_RADIUS && Math.abs(loc.getZ()) <= Config.WORLD_RADIUS);
		}
	}

	@Test
	public void lobbySavedLoadedAndTeleportedTo() throws Exception {
		// The saved block is at (5, 63, 7), and the lobby teleport is expected to put bob one
		// block above it, at y 64.
		ArrayList<Block> blocks = new ArrayList<Block>(Arrays.asList(games.hgWorld.getBlockAt(5, 63, 7)));
		FileIO.save(blocks, "lobby.txt", "hgWorld");
		FileIO.load(games.lobby, server, "lobby.txt");
		games.tpToLobby(bob);
		assertEquals(5, bob.getLocation().getBlockX());
		assertEquals(64, bob.getLocation().getBlockY());
		assertEquals(0, FileIO.createFile("plugins/PyrandevGames", "lobby.txt").length());
	}

	@Test
	public void updateCheckAndDownload() throws Exception {
		Autoupdater updater = new Autoupdater();
		assertTrue(updater.needsUpdate(games));
		updater.downloadUpdate();
		assertTrue(new File("plugins/PyrandevGames/newversion.jar").length() > 0);
		assertTrue(new File("plugins/PyrandevGames/update").exists());
	}

	@Test
	public void lobbyCountdownRestartsWhenTooFewPlayers() {
		// task2 is run by hand with the countdown at zero instead of waiting for the timer.
		games.countDownTime = 0;
		games.task2.run();
		assertTrue(alex.messages.contains("Not enough players"));
		assertEquals(Config.startDelay, games.countDownTime);
		assertFalse(games.matchInProgress);
	}

	@Test
	public void vipKitRefusedToNonVip() {
		server.dispatchCommand(bob, "kit knight");
		assertTrue(bob.messages.contains("You are not vip"));
		assertNull(KitParser.kitPlayers.get(bob));
		server.dispatchCommand(alex, "kit knight");
		assertSame(KitParser.kitList.get("knight"), KitParser.kitPlayers.get(alex));
	}

	@Test
	public void deathWithOthersLeftCrownsNoOne() {
		// Carl makes three players alive, so his death leaves two; with no killer set, the kick
		// reads "You died".
		Player carl = join("Carl");
		games.matchInProgress = true;
		call(new PlayerDeathEvent(carl, "Carl died"));
		assertEquals(ChatColor.RED + "You died", carl.kickMessage);
		assertEquals(2, games.alivePlayers.size());
		assertFalse(server.stopped);
	}

	@Test
	public void midMatchJoinIsKickedAndNotCountedAsDeath() {
		// kickPlayer leaves through Server.quit and so fires PlayerQuitEvent; alivePlayers staying
		// at two shows that a newcomer kicked mid-match is not counted as a death.
		games.matchInProgress = true;
		Player carl = join("Carl");
		assertEquals(ChatColor.RED + "There is a match in progress!", carl.kickMessage);
		assertEquals(2, games.alivePlayers.size());
		assertFalse(server.stopped);
	}

	@Test
	public void borderSquareThenCircle() {
		Location spawn = games.hgWorld.getSpawnLocation();
		// add changes the Location it is called on and returns it, but getSpawnLocation makes a
		// new one each call, so the world's spawn is unaffected.
		assertTrue(games.inBorder(spawn.add(100, 0, 100)));
		assertTrue(games.inBorder(new Location(games.hgWorld, 120, 64, -150)));
		assertFalse(games.inBorder(new Location(games.hgWorld, 150, 64, 150)));
	}
}
