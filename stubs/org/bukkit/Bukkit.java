/* Stand-in for the Bukkit API (not served here): static access to the one in-memory Server. */
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	private static Server server;

	public static Server getServer() {
		if (server == null)
			server = new Server();
		return server;
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static CommandSender getConsoleSender() {
		return getServer().getConsoleSender();
	}
}
