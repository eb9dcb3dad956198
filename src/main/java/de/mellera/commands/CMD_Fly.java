/*
 * Toggles whether flight is allowed, either for the caller or, given one name, for another online
 * player. The current state is read from getAllowFlight, so each call flips it. Allowed becomes
 * disallowed and flying is cleared; disallowed becomes allowed. Both forms need CYS.Fly or the
 * wildcard, and more than one argument gets a usage hint.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Fly implements CommandExecutor
{
	public boolean fly = false;

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if((p.hasPermission("CYS.Fly")) || (p.hasPermission("CYS.*")))
		{
			if(args.length == 0)
			{
				// Turning flight on here only allows it, and the player must start flying
				// themselves. The named-player form also sets flying straight away.
				if(p.getAllowFlight() == true)
				{
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Command.Fly.OffNachricht").replace("&", "§"));
				}
				else
				{
					p.setAllowFlight(true);
					p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Command.Fly.OnNachricht").replace("&", "§"));
				}
			}
			else if(args.length == 1)
			{
				// Bukkit.getPlayer returns null when no online player matches the name, so this
				// check covers both unknown and offline names.
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null && target.isOnline())
				{
					// Naming yourself goes to a separate branch that sends a single message, not
					// both the sender's and the target's versions. It toggles the same way,
					// including starting flight when enabling.
					if(!target.getName().equals(p.getName()))
					{
						if(target.getAllowFlight())
						{
							target.setAllowFlight(false);
							target.setFlying(false);
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Spieler §c" + target.getName() + " §7kann nun §cnicht mehr §9fliegen§7!");
							target.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du kannst nun §cnicht mehr §9fliegen§7!");
							target.playSound(target.getLocation(), Sound.BURP, 1, 1);
							p.playSound(p.getLocation(), Sound.BURP, 1, 1);
						}
						else
						{
							target.setAllowFlight(true);
							target.setFlying(true);
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Spieler §c" + target.getName() + " §7kann nun §9fliegen§7!");
							target.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du kannst nun §9fliegen§7!");
							p.playSound(p.getLocation(), Sound.BURP, 1, 1);
							target.playSound(target.getLocation(), Sound.BURP, 1, 1);
						}
					}
					else
					{
						if(target.getAllowFlight())
						{
							target.setAllowFlight(false);
							target.setFlying(false);
							target.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du kannst nun §cnicht mehr §9fliegen§7!");
							target.playSound(target.getLocation(), Sound.BURP, 1, 1);
						}
						else
						{
							target.setAllowFlight(true);
							target.setFlying(true);
							target.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du kannst nun §9fliegen§7!");
							target.playSound(target.getLocation(), Sound.BURP, 1, 1);
						}
					}
				}
				else
				{
					p.playSound(p.getLocation(), Sound.ITEM_BREAK, 1, 1);
					// The typed name is echoed back as it was given, because there is no player
					// object to read a name from.
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Spieler §c" + args[0] + " §7ist §cnicht §7online!");
				}
			}
			else
			{
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutze §c/Fly §7oder §c/Fly §7<Spieler>!");
			}
			
		}
		else
		{
			p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
			p.sendMessage(Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
		}
		
		return true;
		
	}
	
}
