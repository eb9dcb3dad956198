/*
 * Saves the player's current position under a warp name in cfg1 and writes it to the
 * Main.Positions file, from which the warp command reads it back. Nothing happens at all while
 * Basics.WarpSystem.Aktivieren is false.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_SetWarp implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		try {
			Player p = (Player) sender;
		if(Main.cfg.getBoolean("Basics.WarpSystem.Aktivieren") == true){	
		if ((p.hasPermission("CYS.SetWarp")) || (p.hasPermission("CYS.*"))) {
			
			if (args.length == 1){
				
					Location loc = p.getLocation();
					// Keys are nested under the given name, so "/SetWarp spawn" writes spawn.x,
					// spawn.y, spawn.z, spawn.world, spawn.yaw and spawn.pitch; reusing a name
					// overwrites the old values.
					Main.cfg1.set(args[0] + ".x", loc.getX());
					Main.cfg1.set(args[0] + ".y", loc.getY());
					Main.cfg1.set(args[0] + ".z", loc.getZ());
					Main.cfg1.set(args[0] + ".world", loc.getWorld().getName());
					Main.cfg1.set(args[0] + ".yaw", loc.getYaw());
					Main.cfg1.set(args[0] + ".pitch", loc.getPitch());
					// Writing to disk can throw, which the catch block below logs instead of
					// passing on; the command still returns true.
					Main.cfg1.save(Main.Positions);
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du hast den Warp §a" + args[0] + " §7gesetzt");
					p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			} else {
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nutze §c/SetWarp §7<Name>");
			}
				} else {
				p.playSound(p.getLocation(), Sound.BURP, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§")	+ Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}
}
