/*
 * Handles /repair for players. With the permission and no arguments, it resets the damage of an
 * item in hand that wears. Otherwise it answers with a usage, empty-hand or no-permission message,
 * each with its own sound.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Repair implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Returning false for a non-player makes the command framework send the command's usage
		// instead of any message from here.
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if ((p.hasPermission("CYS.Repair")) || (p.hasPermission("CYS.*"))) {
			
			if (args.length == 0) {
				if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du musst ein §cItem §7in der Hand halten!");
				} else {
					// Only items with a max durability above 0 are reset, because for the rest the
					// damage value is a data value such as a colour. The success message is sent
					// either way.
					if (p.getItemInHand().getType().getMaxDurability() > 0) {
						p.getItemInHand().setDurability((short) 0);
					}
					p.playSound(p.getLocation(), Sound.ANVIL_USE, 1, 1);
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Dein Item wurde §arepariert§7!");
				}
			} else {
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Richtige Benutzung §d/Repair");
			}
		} else {
			p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
		}
		return true;
	}

}
