/*
 * Stand-in for the Minecraft server's start (not served here): starts the stand-in update and
 * licence server, reads plugin.yml, creates its main class, calls onLoad and enables it, then runs
 * each typed console line as a command until `stop` or the end of input.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerMain {
	public static void main(String[] args) throws Exception {
		UpdateServer.start(new File("stubs/updates"));
		final Server server = Bukkit.getServer();
		PluginDescriptionFile description = new PluginDescriptionFile(ServerMain.class.getClassLoader().getResourceAsStream("plugin.yml"));
		System.out.println("Loading " + description.getName() + " " + description.getVersion());
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onLoad();
		plugin.setEnabled(true);
		System.out.println(description.getName() + (plugin.isEnabled() ? " enabled" : " disabled") + "; type commands, `stop` ends");
		Thread console = new Thread(new Runnable() {
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					String line;
					while ((line = in.readLine()) != null)
						if (!line.trim().isEmpty())
							server.dispatchCommand(server.getConsoleSender(), line);
				} catch (Exception e) {
					e.printStackTrace();
				}
				server.stopped = true;
			}
		});
		console.setDaemon(true);
		console.start();
		while (!server.stopped)
			Thread.sleep(100);
		System.exit(0);
	}
}
