// Stand-in for Bukkit 1.8's org.bukkit.command.ConsoleCommandSender: prints its messages as they are.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
