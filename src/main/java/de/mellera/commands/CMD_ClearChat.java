/*
 * Clears the public chat for everyone by broadcasting 150 empty lines, which push older messages
 * out of view, and then announces who cleared it. Only players with CYS.ClearChat or the wildcard
 * can run it, and only with no arguments; any argument gets a usage hint.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_ClearChat implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if((p.hasPermission("CYS.ClearChat")) || (p.hasPermission("CYS.*")))
		{
			if(args.length == 0)
			{
				for(int x = 0; x<150; x++)
				{
					Bukkit.broadcastMessage("");
					
				}
				
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				Bukkit.broadcastMessage(Main.getPrefix().replace("&", "§") + "§7Der Chat wurde von §c" + p.getName() + " §7gecleart");
			}
			else
			{
				p.playSound(p.getLocation(), Sound.BURP, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nutze §c/ClearChat §7oder §c/CC");
			}
		}
		else
		{
			p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			// Unlike the broadcast and feed commands, this puts the prefix in front of the
			// no-permission text.
			p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
		}
		
		return true;
	}
	
}
