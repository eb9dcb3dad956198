/*
 * Right-clicking another player opens a small info inventory showing that player's head. It then
 * fills in the join count, walked blocks and jumps one at a time over nine ticks, with a sound
 * each. onInventoryClick recognises that inventory by the same title, stops items being taken from
 * it and closes it when a stat item is clicked. The two handlers are linked by the title and the
 * items' display names.
 */
package de.mellera.listener;

import de.mellera.Data;
import de.mellera.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Listener_PlayerInteract implements Listener {

	public static ArrayList<Player> name = new ArrayList<>();

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {

		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase("§8» §aInfo's")) {

			// Cancelling first means no item can be moved out, even on clicks that match nothing
			// below.
			e.setCancelled(true);

			// Empty slots and items without a display name have nothing to match
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
					|| !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}

			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cJoins§7:")) {

				p.closeInventory();

			}

			else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §6Gelaufende Blöcke§7:")) {
				p.closeInventory();

			}

			else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §dJumpanzahl§7:")) {
				p.closeInventory();
			}

			else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §dJumpanzahl§7:")) {
				p.closeInventory();

			}

		}

	}

	@EventHandler
	public void onInteractAtEntity(PlayerInteractAtEntityEvent e) {

		Player p = e.getPlayer();

		// Any exception inside is caught and discarded without logging.
		try {
			// Only right-clicks on players are handled; the click is cancelled even when
			// Basics.RightClickPlayer is off, because that check comes later.
			if (e.getRightClicked() instanceof Player) {

				final Player player = (Player) e.getRightClicked();
				e.setCancelled(true);

				ItemStack i = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
				SkullMeta im = (SkullMeta) i.getItemMeta();
				im.setDisplayName("§a§l" + player.getName());
				im.setOwner(player.getName());
				i.setItemMeta(im);
				

				if(Main.cfg.getBoolean("Basics.RightClickPlayer")) {

				final Inventory inv = Bukkit.createInventory(null, InventoryType.BREWING, "§8» §aInfo's");
				
				inv.setItem(3, i);
				
				// Three delayed tasks at 3, 6 and 9 ticks fill slots 0, 1 and 2 in turn; they
				// write to inv whether or not it is still open.
				Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

					@Override
					public void run() {
						// Joins are derived as LEAVE_GAME plus one, counting the current session:
						// 0 leaves shows 1, and 4 leaves show 5; both branches give the same
						// value.
						if (player.getStatistic(Statistic.LEAVE_GAME) == 0) {

							int leave = 1;

							inv.setItem(0, Data.createItem1(Material.ARROW, 0, "§8» §cJoins§7:",
									"§8┃ §8× §c" + leave + "" + "\n" + "§8┃ §8× §aKlicke §7zum §cschliessen!"));
						} else {

							int leave = player.getStatistic(Statistic.LEAVE_GAME) + 1;

							inv.setItem(0, Data.createItem1(Material.ARROW, 0, "§8» §cJoins§7:",
									"§8┃ §8× §c" + leave + "" + "\n" + "§8┃ §8× §aKlicke §7zum §cschliessen!"));

						}
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					}

				}, 3l);

				Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

					@Override
					public void run() {

						// WALK_ONE_CM counts centimetres, and integer division by 100 gives whole
						// blocks, e.g. 12345 cm shows 123.
						inv.setItem(1, Data.createItem1(Material.ARROW, 0, "§8» §6Gelaufende Blöcke§7:",
								"§8┃ §8× §c" + player.getStatistic(Statistic.WALK_ONE_CM) / 100 + "" + "\n"
										+ "§8┃ §8× §aKlicke §7zum §cschliessen!"));
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
					}

				}, 6l);

				Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

					@Override
					public void run() {
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						inv.setItem(2, Data.createItem1(Material.ARROW, 0, "§8» §dJumpanzahl§7:",
								"§8┃ §8× §c" + player.getStatistic(Statistic.JUMP) + "" + "\n"
										+ "§8┃ §8× §aKlicke §7zum §cschliessen!"));
					}

				}, 9l);

				// The inventory opens at once with only the head; the tasks fill in the rest
				// afterwards.
				p.openInventory(inv);
					}
			}

		} catch (Exception e1) {

		}

	}

}
