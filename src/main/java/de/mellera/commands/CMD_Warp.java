/*
 * Teleports the player to a warp stored in cfg1 under the given name, using the x, y, z and world
 * keys written by the set-warp command. It acts only while Basics.WarpSystem.Aktivieren is true
 * and exactly one name is given.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Warp implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		try {
			if(Main.cfg.getBoolean("Basics.WarpSystem.Aktivieren") == true){
				Player p = (Player) sender;
			if (args.length != 1){
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Nutze §c/Warp §7<Name>");
			}
			if (args.length == 1){
				// A null value means no entry was ever saved under this name.
				if (Main.cfg1.get(args[0]) != null){
					// The target starts from the player's own location, so yaw and pitch are kept
					// from the player rather than read from the warp.
					Location loc = p.getLocation();
					loc.setX(Main.cfg1.getDouble(args[0] + ".x"));
					loc.setY(Main.cfg1.getDouble(args[0] + ".y"));
					loc.setZ(Main.cfg1.getDouble(args[0] + ".z"));
					World world = Bukkit.getServer().getWorld(
							Main.cfg1.getString(args[0] + ".world"));
					loc.setWorld(world);
					// Loads the target chunk first when it is not loaded yet, then teleports.
					if (!loc.getBlock().getChunk().isLoaded()) {
						loc.getBlock().getChunk().load();	
					}  
					p.teleport(loc);
					Main.cfg1.save(Main.Positions);
				} else {
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Warp §a" + args[0] + " §cexestiert §7nicht");
				}	
			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}
}
