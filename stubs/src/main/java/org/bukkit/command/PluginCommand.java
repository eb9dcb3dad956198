// Stand-in for Bukkit 1.8's org.bukkit.command.PluginCommand: a command of plugin.yml, run by its executor;
// when that returns false, the sender gets the usage.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) {
		super(name, aliases);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage("/" + getName()); // the default usage of a command that plugin.yml gives none
		}
		return success;
	}
}
