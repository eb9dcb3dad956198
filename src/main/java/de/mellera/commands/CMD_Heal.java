/*
 * Restores the caller's health directly, or opens a heal selection menu when
 * Command.Heal.ActivateMenu is true in the config. HealMenu builds a 27-slot inventory filled with
 * glass panes. It then schedules three delayed tasks that put helmet items into slots 11, 13 and
 * 15.
 */
package de.mellera.commands;

import de.mellera.Data;
import de.mellera.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CMD_Heal implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player) 
		{
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("Heal"))
			{
				if((p.hasPermission("CYS.Heal"))||(p.hasPermission("CYS.*")))
				{
					if(args.length == 0) 
					{
						if(Main.cfg.getBoolean("Command.Heal.ActivateMenu"))
						{
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
							HealMenu(p);
						}
						else
						{
							// 20.0 is full health for the default maximum of ten hearts.
							p.setHealth(20.0);
							p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
						}

					}
				}
				else
				{
					p.playSound(p.getLocation(), Sound.BAT_DEATH, 1, 1);
					p.sendMessage(Main.cfg.getString("Basics.NoPerms").replace("&", "§"));
				}
			}
		}

		return true;
	}

	@SuppressWarnings("deprecation")
	public static void HealMenu(final Player p)
    {
    	final Inventory inv = Bukkit.createInventory(null, 27, "§8» §cHealMenu");
    	
    	// Every slot first gets a pane with data value 15 and the name "§0", so each of the three
    	// choices later replaces a pane rather than filling an empty slot.
    	for(int i = 0; i<27; i++)
    	{
    		inv.setItem(i, Data.createItem1(Material.STAINED_GLASS_PANE, 15, "§0", ""));
    		
    	}
    	
    	// The items appear 3, 6 and 9 ticks later, one at a time from left to right. Each task
    	// writes into inv even if the player has already closed it.
    	Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable()
		{
			@Override
			public void run()
			{
				inv.setItem(11, Data.createItem1(Material.IRON_HELMET, 0, "§8» §a§l3.5§c§l❤", ""));
			}
		}, 3);
    	
    	Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable()
		{
			@Override
			public void run()
			{
				inv.setItem(13, Data.createItem1(Material.IRON_HELMET, 0, "§8» §a§l7§c§l❤", ""));
			}
		}, 6);
    	
    	Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable()
		{
			@Override
			public void run()
			{
				inv.setItem(15, Data.createItem1(Material.DIAMOND_HELMET, 0, "§8» §a§l10§c§l❤", ""));
			}
		}, 9);
    
    	// The menu opens right after the panes are placed, so the player first sees only panes and
    	// the choices then appear while it is open.
    	p.openInventory(inv);
		p.updateInventory();		
    }
}
