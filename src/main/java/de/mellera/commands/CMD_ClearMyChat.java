/*
 * Clears only the caller's own chat by sending 150 lines of two spaces, then confirms with a sound
 * and a message. It needs CYS.ClearMyChat or the wildcard and takes no arguments; any argument
 * gets a usage hint instead.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_ClearMyChat implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
	
		if((p.hasPermission("CYS.ClearMyChat")) || (p.hasPermission("CYS.*")))
		{
			if(args.length == 0)
			{
				// The count of 150 blank lines decides how far older messages are pushed up; a
				// smaller count leaves more of the history in view.
				for(int x = 0; x<150; x++)
				{
					p.sendMessage("  ");
					
				}
				
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Dein Chat wurde §cgecleart§7!");
				
			}
			else
			{
				p.playSound(p.getLocation(), Sound.BURP, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nutze §c/ClearMyChat §7oder §c/CMC");
				
			}
			
		}
		else
		{
			p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
			
		}
		
		return true;
	}

}
