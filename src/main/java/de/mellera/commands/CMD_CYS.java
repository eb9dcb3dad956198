/*
 * Handles the main CYS command. With no arguments it shows an info box with the version from the
 * plugin description. With one argument it dispatches on help, reload or setspawn, ignoring case.
 * Every subcommand first needs CYS.MainCommand or the wildcard, and reload and setspawn also check
 * their own permission. Setspawn writes the player's position into the positions configuration
 * held in Main.cfg1, and reload reads that back from disk together with the main configuration.
 */
package de.mellera.commands;

import de.mellera.Main;

import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class CMD_CYS implements CommandExecutor
{
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("CYS"))
		{
			if(args.length == 0)
			{
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
				p.sendMessage("§8");
				p.sendMessage("§8┃ §8× §bDeveloper§7: §7Dev_Example");
				p.sendMessage("§8┃ §8× §bVersion§7: §7" + Main.getInstance().getDescription().getVersion());
				p.sendMessage("§8");
				p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
			}
			else if(args.length == 1)
			{
				if(p.hasPermission("CYS.MainCommand") || p.hasPermission("CYS.*"))
				{
					if(args[0].equalsIgnoreCase("help"))
					{
						p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
						p.sendMessage("§8");
						p.sendMessage("§8┃ §8× §9/CYS Help §7- Zeigt dir diese §cNachricht§7!");
						p.sendMessage("§8┃ §8× §9/CYS Reload §7- Reloadet alle §cConfigs§7!");
						p.sendMessage("§8┃ §8× §9/CYS SetSpawn §7- Setzt den Spawn!");
						p.sendMessage("§8┃ §8× §9/SetWarp <Warp> §7- Setzt einen Warp!");
						p.sendMessage("§8┃ §8× §9/Warp <Warp> §7- Telepotiert dich zu einem Warp!");
						p.sendMessage("§8");
						p.sendMessage("§8» §8§m-------------§r §7× §6C§9Y§cS §7× §8§m-------------§r §8«");
					}
					else if(args[0].equalsIgnoreCase("reload"))
					{
						if(p.hasPermission("CYS.Reload") || p.hasPermission("CYS.*"))
						{
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
							
							try
							{
								Main.getInstance().getPluginLoader().enablePlugin(Main.getInstance());
								// Both configurations are replaced with what is on disk. A read or
								// parse failure prints the stack trace and returns false, so the
								// success sound and message are skipped.
								Main.cfg.load(Main.file);
								Main.cfg1.load(Main.Positions);
							}
							catch (IOException | InvalidConfigurationException e1)
							{
								e1.printStackTrace();
								return false;
							}
							
							p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
							p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Die §cConfig §7wurde reloadet!!");
						}
						
					}
					else if(args[0].equalsIgnoreCase("setspawn"))
					{
						try
						{
							if((p.hasPermission("CYS.SetSpawn")) || (p.hasPermission("CYS.*")))
							{
								// Spawn.Set records that the coordinates below were written. The
								// world is stored by name, and yaw and pitch keep the direction
								// the player was facing.
								Main.cfg1.set("Spawn.Set", true);
								Location loc = p.getLocation();
								
								Main.cfg1.set("Spawn.x", loc.getX());
								Main.cfg1.set("Spawn.y", loc.getY());
								Main.cfg1.set("Spawn.z", loc.getZ());
								Main.cfg1.set("Spawn.world", loc.getWorld().getName());
								
								Main.cfg1.set("Spawn.yaw", loc.getYaw());
								Main.cfg1.set("Spawn.pitch", loc.getPitch());
								
								// The spawn is saved to the positions file at once, so no separate
								// save step is needed. Any exception here is only printed, and the
								// player then gets no confirmation.
								Main.cfg1.save(Main.Positions);
								p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du hast den §aSpawn §7gesetzt");
								p.playSound(p.getLocation(), Sound.BURP, 1, 1);
							}
							
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						
					}
				}
				
			}
			
		}
		
		return true;
	}
	
}
