/*
 * Fills the calling player's hunger bar if they hold CYS.Feed or the wildcard, then plays a sound
 * and sends the message configured under Command.Feed.Nachricht.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Feed implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("Feed"))
		{
			if((p.hasPermission("CYS.Feed"))||(p.hasPermission("CYS.*")))
			{
				// 20 is the game's full food level, so any hunger value goes back to the maximum.
				// Saturation is not changed.
				p.setFoodLevel(20);
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Command.Feed.Nachricht").replace("&", "§"));
			}
			else
			{
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
			}
		}
		
		return true;
	}
	
}
