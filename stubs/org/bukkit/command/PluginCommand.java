/* Stand-in for the Bukkit API (not served here): a plugin.yml command, run by its executor; a false answer sends the usage. */
package org.bukkit.command;

public class PluginCommand extends Command {
	final String usage;
	CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null) {
			sender.sendMessage("Unknown command: " + label);
			return false;
		}
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success && usage != null)
			sender.sendMessage(usage.replace("<command>", label));
		return success;
	}
}
