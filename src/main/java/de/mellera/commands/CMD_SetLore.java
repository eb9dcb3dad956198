/*
 * Replaces the lore of the item a player holds with the command arguments, one lore line per
 * argument, after turning & color codes into §. Players without CYS.SetLore or CYS.* hear a sound
 * and get the configured Basics.NoPerms text. An empty argument list or an empty hand only
 * produces a hint message and leaves the item unchanged.
 */
package de.mellera.commands;

import com.google.common.collect.Lists;

import de.mellera.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_SetLore implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		// Non-players get false, which makes Bukkit print the command's usage text.
		if(!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		
		if ((player.hasPermission("CYS.SetLore")) || (player.hasPermission("CYS.*"))) {
			if (args.length == 0){
				player.playSound(player.getLocation(),Sound.CLICK, 1, 1);
				player.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutzung §a/SetLore <Lore1> <Lore2>...");
			} else if (args.length >= 1){
				if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {
					player.playSound(player.getLocation(), Sound.BAT_DEATH, 1, 1);
					player.sendMessage(Main.getPrefix().replace("&", "§") + "§7Du musst ein §cItem §7in der Hand halten!");		
				} else {
				ItemMeta meta = player.getItemInHand().getItemMeta();
				ArrayList<String> strings = Lists.newArrayList();
				// Each space-separated argument becomes its own lore line, so "/SetLore &aFast
				// Sword" yields the two lines "§aFast" and "Sword"; the converted text is also
				// written back into args.
				for(int i = 0; i < args.length; i++){
					args[i] = args[i].replaceAll("&", "§");
					strings.add(args[i]);
				}
				// setLore replaces any existing lore rather than appending to it.
				meta.setLore(strings);
				// The changed meta only takes effect once it is written back onto the held stack.
				player.getItemInHand().setItemMeta(meta);
				player.playSound(player.getLocation(),Sound.ANVIL_USE, 1, 1);
				// Joins the lines with a space before each one, e.g. " §aFast Sword", for the
				// confirmation text.
				String stringArgs = "";
				for(int i = 0; i < strings.size(); i++){
					stringArgs = stringArgs + " " + strings.get(i);
				}
				player.sendMessage(Main.getPrefix().replace("&", "§") + "§7Deine Beschreibung wurde zu" + stringArgs.replaceAll("&", "§")+ " §7gesetzt!");
				return true;
				}
			} else {
					player.playSound(player.getLocation(),Sound.BAT_DEATH, 1, 1);
					player.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutzung §a/SetLore <Lore1> <Lore2>...");
			}
		} else {
			player.playSound(player.getLocation(), Sound.BURP, 1, 1);
			player.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.NoPerms").replace("&","§"));
		}
		return true;
	}
}
