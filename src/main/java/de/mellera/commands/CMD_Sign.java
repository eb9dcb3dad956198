/*
 * Renames the held item to the single argument, with & codes turned into §, after checking for the
 * CYS.Sign or CYS.* permission.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Sign implements CommandExecutor {

	/**
	 * Expects args to hold at least one element and the player to hold an item; onCommand checks
	 * both before calling it.
	 */
	public void setSign(Player p, String[] args) {
		
		ItemStack item = p.getItemInHand();
		ItemMeta meta = p.getItemInHand().getItemMeta();
		// Only args[0] is used, so a name with spaces is split and only its first word kept;
		// "/Sign &6Gold" gives "§6Gold".
		meta.setDisplayName(args[0].replace("&", "§"));
		item.setItemMeta(meta);
		p.setItemInHand(item);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if ((p.hasPermission("CYS.Sign")) || (p.hasPermission("CYS.*"))) {
			
			if (args.length == 1){
			if ((p.getItemInHand() == null) || (p.getItemInHand().getType() == Material.AIR)) {
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du musst ein §cItem §7in der Hand halten!");		
			} else {
			// The confirmation is sent before the rename is applied.
			p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Der Name deines Item wurde zu " + args[0].replace("&", "§") +" §7geändert!");
			setSign(p, args);
			}
			} else {
				p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
				p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Richtige Benutzung §d/Sign <Text>");
			}
		}
		return true;
	}

}
