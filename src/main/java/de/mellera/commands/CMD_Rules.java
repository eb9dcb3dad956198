/*
 * Shows the rules text from Basics.RulesSystem.Nachricht and tells the player to type Accept in
 * chat, but only while Basics.RulesSystem.Aktivieren is true. When the system is off, the command
 * does nothing and still returns true, so Bukkit shows no usage message. Extra arguments get a
 * usage hint.
 */
package de.mellera.commands;

import de.mellera.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Rules implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(Main.cfg.getBoolean("Basics.RulesSystem.Aktivieren"))
		{
			if(cmd.getName().equalsIgnoreCase("Rules"))
			{
				if(args.length == 0)
				{
					p.playSound(p.getLocation(), Sound.BURP, 1, 1);
					p.sendMessage(Main.getPrefix().replace("&", "§") + Main.cfg.getString("Basics.RulesSystem.Nachricht").replace("&", "§"));
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Schreibe §9Accept §7in den Chat um zu §aakzeptieren§7!");
				}
				else
				{
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
					p.sendMessage(Main.getPrefix().replace("&", "§") + "§7Benutze bitte §6/Rules§7!");
				}
			}
		}
		
		return true;
	}
	
}
