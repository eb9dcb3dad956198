/*
 * Broadcasts a message typed by a player to every online player, with the prefix, a sound, and a
 * title and subtitle on each screen. Only players can run it. Senders with CYS.BroadCast or the
 * CYS wildcard succeed; everyone else hears a sound and gets the configured no-permission text.
 */
package de.mellera.commands;

import de.mellera.Main;
import de.mellera.utils.Util_TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_BroadCast implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		// Either command name is accepted, so this one executor can serve both the long form and
		// the short alias.
		if(cmd.getName().equalsIgnoreCase("BroadCast") || cmd.getName().equalsIgnoreCase("Bc"))
		{
			if((p.hasPermission("CYS.BroadCast"))||(p.hasPermission("CYS.*")))
			{
				if(args.length >= 1)
				{
					StringBuilder sb = new StringBuilder();
					// Rejoins the split arguments with single spaces: args ["Server","&crestart"]
					// become "Server &crestart", and then "&" becomes the "§" colour marker.
					for(int i = 0; i<args.length; i++)
					{
						if(i>0)
						{
							sb.append(" ");
						}
						
						sb.append(args[i]);
						
					}
					
						for(Player all : Bukkit.getOnlinePlayers())
						{
							all.sendMessage(Main.getPrefix().replace("&", "§") + sb.toString().replace("&", "§"));
							all.playSound(all.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 1);
							Util_TitleAPI.sendTitle(all, "§c§lWICHTIG!");
							Util_TitleAPI.sendSubTitle(all, "§8» §7(§6CHAT§7)");
						}
						
					
				}
				else
				{
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutze §c/BroadCast <Nachricht>");
				}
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
