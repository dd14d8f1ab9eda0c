/*
 * Runs one Hunger Games style round per server start. On enable it loads kits, VIP data and a
 * properties config, builds a fresh arena world and starts a once-per-second lobby countdown. When
 * that countdown ends with enough players, beginPreMatch sets matchInProgress, equips and
 * teleports every alive player and starts a second timer that keeps them in godMode for the
 * god-mode period. PlayerListener reads matchInProgress, godMode, alivePlayers and border to gate
 * movement, damage and joins, and reports deaths back through onDeath, which ends the round once a
 * single player is left. gameOver kicks everyone, records names in mvp.txt and stops the server.
 */
package com.fenvomex.hungergames;

import com.fenvomex.hungergames.Auth.Auth;
import com.fenvomex.hungergames.Commands.Command;
import com.fenvomex.hungergames.Commands.KitCommand;
import com.fenvomex.hungergames.Files.FileIO;
import com.fenvomex.hungergames.Kits.Kit;
import com.fenvomex.hungergames.Kits.KitParser;
import com.fenvomex.hungergames.Utils.FileUtils;
import com.fenvomex.hungergames.Vip.VipParser;
import com.fenvomex.hungergames.WorldGen.ChestGen;
import com.fenvomex.hungergames.config.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HungerGames extends JavaPlugin {
	
    public Logger logger = Logger.getLogger("Minecraft");
    public static String chatPrefix = ChatColor.GOLD + "[ArenaGames] " + ChatColor.GREEN;
    public static String consolePrefix =  "[ArenaGames] ";
    /**
     * createConfig writes this template, replacing the literal currentTime with Now(). If a key is
     * absent, config() falls back to its own defaults, and its start_delay default of 2400 differs
     * from the 120 written here.
     */
    public static final String[] configLines = new String[] {
        "#ArenaGames config",
        "# use true for enabled, false for disabled",
        "#Config generated currentTime",
        "start_delay = 120",
        "minimum_players = 4",
        "world_radius = 200"
    };
    public ArrayList<Block> arena = new ArrayList<Block>();
    /**
     * tpToLobby picks from these blocks, so the list must be non-empty before that call, because
     * nextInt needs a positive bound.
     */
    public ArrayList<Block> lobby = new ArrayList<Block>();
    public ArrayList<Block> spawn = new ArrayList<Block>();
    /**
     * Players still in the round. Joins before a match fill it, and deaths or quits shrink it. Its
     * size drives both the minimum-player check and the winner check.
     */
    public CopyOnWriteArrayList<Player> alivePlayers = new CopyOnWriteArrayList<Player>();
    public CopyOnWriteArrayList<Player> lobbyPlayers = new CopyOnWriteArrayList<Player>();
    public final static String dir = "plugins/ArenaGames/";
    public boolean matchInProgress = false;
  	/**
  	 * Built in onEnable around the world spawn; inBorder reads its centre, definiteSq and
  	 * radiusSq.
  	 */
  	Border border;
  	World hgWorld ;
	/**
	 * Seconds of god mode left; task3 counts it down from 60.
	 */
	int countdown = 60;
	/**
	 * task3 announces the remaining god mode at these second values, which onEnable fills in.
	 */
	ArrayList<Integer> countDown = new ArrayList<Integer>();
	/**
	 * PlayerListener cancels all damage to these players; the list is cleared when god mode ends.
	 */
	CopyOnWriteArrayList<Player> godMode = new CopyOnWriteArrayList<Player>();
    /**
     * Lobby countdown in seconds; it is reset to Config.startDelay when too few players are
     * present.
     */
    int countDownTime;
    
    /**
     * Cancelled once god mode ends, and a cancelled java.util.Timer accepts no further tasks,
     * which suits the one-round flow that ends in stop.
     */
    final Timer timer3 = new Timer();
    TimerTask task3 = new TimerTask() {
		public void run() {
			// The value is decremented before the check, so announcements fire at 50 down to 1.
			// From 60, the first tick gives 59, and the tick after reaching 0 takes the else
			// branch and starts the match.
			if (countdown > 0) {
				countdown--;
				if (countDown.contains(countdown)) {
					getServer().broadcastMessage(countdown + " seconds remaining of god mode!");
				}
				
			} else {
				beginMatch();
				// godMode is cleared after the start announcement, so players become vulnerable as
				// the match begins.
				timer3.cancel();
				godMode.clear();
			}
		}
	};
	
    @Override
    public void onEnable() {
    	
    	
    	// Returning here means no commands, listeners or timers get registered.
    	if (!Auth.auth()) {
    		Logger.getLogger("minecraft").log(Level.SEVERE, consolePrefix + "Authentication failed," +
    				"please contact support@vendor.example");
    		getServer().getPluginManager().disablePlugin(this);
    		return;
    	}
    	
    	// Announcement points for task3 are every ten seconds from 50, then every second from 10
    	// to 1.
    	countDown.add(50);
    	countDown.add(40);
    	countDown.add(30);
    	countDown.add(20);
    	countDown.add(10);
    	countDown.add(9);
    	countDown.add(8);
    	countDown.add(7);
    	countDown.add(6);
    	countDown.add(5);
    	countDown.add(4);
    	countDown.add(3);
    	countDown.add(2);
    	countDown.add(1);
    	
        this.getCommand("pg").setExecutor(new Command(this));
        this.getCommand("kit").setExecutor(new KitCommand());
        this.getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        FileIO.createFolder(dir);
        
        // Both parsers share one try, so a missing kit file also skips parsing the VIP file.
        // Startup continues either way.
        try {
			KitParser.parseKits();
			VipParser.parseVips();
		} catch (IOException e3) {
			e3.printStackTrace();
		}
	 	// On first run the properties file is absent, so the template is written and read again.
	 	// Other read errors leave Config with whatever values it already held.
	 	try { 
	 		config();
	 	} catch (FileNotFoundException e) {	
	 		try { 
	 			createConfig();
	 		} catch (IOException e1) { 
	 			e1.printStackTrace();
	 		} 
	 		try {
	 			config();
	 		} catch (FileNotFoundException e1) {
	 			e1.printStackTrace();
	 		} catch (IOException e1) {
	 			e1.printStackTrace();
	 		}
	    } catch (IOException e) {
	 		e.printStackTrace();
	    }
	 	
		// This runs after config(), so the lobby countdown uses the loaded start delay.
		countDownTime = Config.startDelay;

		
		
		// hgWorld must exist here, because its spawn is read immediately after. onLoad deleted any
		// previous copy, so every start builds a new map.
		regenWorld();
		hgWorld = getServer().getWorld("hgWorld");
		
		Location spawn = hgWorld.getSpawnLocation();
		
		// The border is centred on spawn X and Z, so inBorder measures offsets from there.
		border = new Border(spawn.getX(), spawn.getZ(),Config.WORLD_RADIUS);
		restartTask();
        
        System.out.println("min players " + Config.minimumPlayers);

        
        
    }
    
    @Override
	public void onLoad(){
		System.out.println("OnLoad");
		// Worlds are unloaded without saving and their folders deleted before the server loads
		// them.
		getServer().unloadWorld("hgWorld", false);
		getServer().unloadWorld("world", false);
		try {
			FileUtils.deleteDirectory(new File("hgWorld"));
			FileUtils.deleteDirectory(new File("world"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onDisable() {
    	
    }
    
    

    /**
     * A background thread draws random locations until ChestGen.generateChest reports success for
     * one inside the border, then announces it. It has no attempt limit.
     */
    public void generateChest(final World world){
    	new Thread(new Runnable() {
			boolean complete = false;
			@Override
			public void run() {
				while (!complete){
					
					Location loc = randomLocation(world);
					if (!inBorder(loc))
						continue;
					
					
					
					complete = ChestGen.generateChest(loc, world);
				}
				getServer().broadcastMessage("Generated");
			}
    	}).start();
    }
    
    /**
     * X and Z fall within border.radius of the border centre, and Y in 0..255. For example, radius
     * 200 around (0, 0) gives X and Z in -200..199.
     */
    public Location randomLocation (World w){
    	Random generator = new Random();
    	
    	double randX = border.centerX + generator.nextInt(border.radius * 2) - border.radius;
    	double randZ = border.centerZ + generator.nextInt(border.radius * 2) - border.radius;
    	double newy = generator.nextInt(256); 
    	
    	
    	return new Location(w, randX, newy, randZ);
    	
    	
    }
    
    

   
    
    public void beginMatch(){
    	getServer().broadcastMessage(ChatColor.DARK_RED + "May the HungerGames begin!");
    }
    
    /**
     * task2 calls this when the lobby countdown ends with enough players. A player without a
     * chosen kit keeps their current inventory.
     */
    public void beginPreMatch(){
    	matchInProgress = true;
    	for (Player p:alivePlayers)
    	{
    		godMode.add(p);
    		tpToSpawn(p);
    		p.setExhaustion(20);
    		p.setHealth(20);
    		PlayerListener.setCompass(p);
    		
    		Kit k = KitParser.kitPlayers.get(p);
    		
    		if (k != null)
    			p.getInventory().setContents(k.toArray());
    		
    	}
    	
    	//begin timer
    	getServer().broadcastMessage("Everyone is god mode for 60 seconds!");
    	// task3 first runs after one second and then every second.
    	timer3.schedule(task3, 1000, 1000);
    }
    
    /**
     * saveMVP overwrites the file for each kicked player, so mvp.txt ends with the name of the
     * last one iterated. The console then runs stop.
     */
    public void gameOver() throws IOException {
    	getServer().broadcastMessage("Game over");
    	matchInProgress = false;
    	for (Player p : getServer().getOnlinePlayers()){
    		p.kickPlayer(ChatColor.GOLD + "You win, V.I.P next round!");
    		saveMVP(p.getName());
    	}
        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),"stop");
    	
    }
    
    public void tpToLobby(Player p){
    	SecureRandom sec = new SecureRandom();
    	Block b = lobby.get(sec.nextInt(lobby.size()));
    	Location loc = b.getLocation().add(0, 1, 0);
    	p.teleport(loc);
    }
    
    public void tpToSpawn(Player p)
    {
    	Location tp = hgWorld.getSpawnLocation();
    	// Y 250 drops the player from high above spawn whatever the terrain height; god mode
    	// absorbs the fall.
    	tp.setY(250);
    	p.teleport(tp);
    }
    
    /**
     * A cheap square test against definiteSq on each axis runs first, then the exact circle test
     * with squared distance. For example, offsets 120 and 150 give 14400+22500=36900, which counts
     * as inside when radiusSq is 40000.
     */
    public boolean inBorder(Location checkHere)
    {
    	int X = (int)Math.abs(border.centerX - checkHere.getBlockX());
        int Z = (int)Math.abs(border.centerZ - checkHere.getBlockZ());
      
       
       
       
       if(X < border.definiteSq && Z < border.definiteSq )
       {
           return true;
       }
       if(((X*X + Z*Z)) < border.radiusSq)
       {
           return true;
       }
       
    	
    	return false;
    }
    
    /**
     * PlayerListener has usually removed the player already, so the remove finds nothing and only
     * the winner check does work. The winner announced is the killer when there is one, otherwise
     * the sole remaining entry.
     */
    public void onDeath(Player player, Player killer)
    {
    	alivePlayers.remove(player);
    	if (killer != null)
    	{
    		if (alivePlayers.size() == 1)
    		{
    			
    			getServer().broadcastMessage("This winner is " + killer.getDisplayName());
    			try {
					gameOver();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
    	else
    	{
    		if (alivePlayers.size() == 1)
    		{
    			getServer().broadcastMessage("This winner is " + alivePlayers.get(0).getDisplayName());

    			try {
					gameOver();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    		
    	}
    	
    }
    
    /**
     * Any creation failure is ignored, and onEnable then depends on getWorld still finding
     * hgWorld.
     */
    public void regenWorld() {
    	try {	    	
    		WorldCreator hg = new WorldCreator("hgWorld");
    		hg.environment(World.Environment.NORMAL);
    		hg.generateStructures(true);
    		hg.type(WorldType.NORMAL);
    		hg.createWorld();
	    } catch (Exception e) {}
    }
    
    public static void saveMVP(String name) {
    	try {
    		new File(HungerGames.dir + "/mvp.txt").delete();
			BufferedWriter writer = new BufferedWriter(new FileWriter(new File(HungerGames.dir + "/" + "mvp.txt")));
			writer.write(name);
			writer.newLine();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
	public final Timer timer2 = new Timer();
	public TimerTask task2 = new TimerTask() {
		public void run() {
			
			// Above 5 seconds, only whole minutes are announced: 120 gives "2 minutes" and 60
			// gives "1 minute". From 5 down, every second is announced. At 0 the wait restarts if
			// too few players are alive.
			if (countDownTime > 0)
			{
				if(countDownTime <= 5){
					
					getServer().broadcastMessage(ChatColor.GREEN + "The game will start in " + countDownTime + " seconds");
					
				}
				else if (countDownTime % 60 == 0) {
				if (countDownTime/60 == 1)
					getServer().broadcastMessage(ChatColor.GREEN + "The game will start in " + countDownTime/60 + " minute");
				else
					getServer().broadcastMessage(ChatColor.GREEN +  "The game will start in " + countDownTime/60 + " minutes");
				
				}
				countDownTime--;
			}
			else
			{
				if (alivePlayers.size() < Config.minimumPlayers)
				{
					getServer().broadcastMessage("Not enough players");
					countDownTime = Config.startDelay;
					return;
				}
				cancel();
				beginPreMatch();
				
			}
		
		}
	};
	/**
	 * An exception from scheduling, such as task2 already being scheduled, is ignored.
	 */
	public void restartTask(){
		try {
			timer2.scheduleAtFixedRate(task2, 1000,1000);
		} catch(Exception e) {
			
		}
	}
	
	/**
	 * A missing file throws FileNotFoundException, which onEnable uses to create it. A non-numeric
	 * value throws NumberFormatException, which onEnable does not catch.
	 */
	public void config() throws FileNotFoundException, IOException {
		
		Properties props = new Properties();
		FileReader reader = new FileReader(new File(new File(HungerGames.dir) , "arenagames.properties"));
		props.load(reader);
		reader.close();
	
		Config.startDelay = Integer.parseInt(props.getProperty("start_delay","2400"));
		Config.minimumPlayers = Integer.parseInt(props.getProperty("minimum_players","4"));
		Config.WORLD_RADIUS = Integer.parseInt(props.getProperty("world_radius", "200"));
		
	}
	
	public void createConfig() throws IOException {
		
		BufferedWriter writer = new BufferedWriter(new FileWriter(new File(new File(HungerGames.dir) , "arenagames.properties")));
		for(String s: configLines) {
			String line = s.replaceAll("currentTime", Now());
			
			writer.write(line);
			writer.newLine();
		}
		writer.close();
	}
    /**
     * Fields are read separately and are not zero-padded. HOUR is the 12-hour field and MONTH is
     * zero-based, so 3 PM, 7 minutes, 9 seconds on day 5 of the first month gives 3:7:9-5:0:
     * followed by the year.
     */
    public static String Now()
    {
    	String dateString = "";
    	    		
    		dateString += Calendar.getInstance().get(Calendar.HOUR) + ":";
    		dateString += Calendar.getInstance().get(Calendar.MINUTE) + ":";
    		dateString += Calendar.getInstance().get(Calendar.SECOND) + "-";
    		dateString += Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + ":";
    		dateString += Calendar.getInstance().get(Calendar.MONTH) + ":";
    		dateString += Calendar.getInstance().get(Calendar.YEAR);
    
    	return dateString;
    }
    
    
    
    
}
