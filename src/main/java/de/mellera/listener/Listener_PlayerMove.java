/*
 * On every player move, when the config flag enables jump pads and the destination block is a
 * stone pressure plate, the player is launched and hears a wing sound.
 */
package de.mellera.listener;

import de.mellera.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Listener_PlayerMove implements Listener {

	// Jump pad: a stone pressure plate throws the player forwards and upwards
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		
		if (Main.cfg.getBoolean("Extras.JumpPad.Aktivieren")) {
			if (e.getTo().getBlock().getType() == Material.STONE_PLATE) {
				// The look direction is doubled, then Y is forced to 1, so facing flat along
				// (1,0,0) gives a velocity of (2,1,0).
				p.setVelocity(p.getLocation().getDirection().multiply(2).setY(1));
				p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1, 1);
			}
		}
	}

}
