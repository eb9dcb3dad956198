/*
 * Drives CYS's event listeners through console lines on a server started once for the class,
 * checking chat, titles, inventories, spawns and player state. Most players here join with
 * play("join …") rather than TestServer.join, so they have not accepted the rules.
 */
package de.mellera;

import static de.mellera.TestServer.count;
import static de.mellera.TestServer.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.BeforeClass;
import org.junit.Test;

// The rules, joins, the info inventory, mob spawns, hunger, health, damage and the jump pad
public class ListenersTest {

	@BeforeClass
	public static void start() throws Exception {
		TestServer.laterStart("1.0");
	}

	@Test
	public void rulesBlockChatAndCommandsUntilAccepted() throws Exception {
		// Before accepting, Rita's plain chat and /fly each get the rules reminder, and /rules
		// shows the rules link. Typing Accept stores RulesAcceptet in her player file and lets
		// chat through.
		assertTrue(play("join Rita CYS.*").contains("Vor dem §aSpielen §7musst du die §6Regeln §7akzeptieren!"));
		String blocked = play("chat Rita Hallo", "chat Rita /fly");
		assertEquals(2, count(blocked, "Du §cmusst §7zuerst die Regeln akzeptieren! §6/Rules"));
		assertFalse(blocked.contains("<Rita> Hallo"));
		assertFalse(Bukkit.getPlayer("Rita").getAllowFlight());
		assertTrue(play("chat Rita /rules").contains("https://Rules.TestServer.de"));

		assertTrue(play("chat Rita Accept").contains("Du hast die §6Regeln §7akzeptiert!"));
		assertTrue(TestServer.playerFile(Bukkit.getPlayer("Rita")).getBoolean("Infos.RulesAcceptet"));
		assertTrue(play("chat Rita Hallo").contains("<Rita> Hallo"));
	}

	@Test
	public void joinGreetsThePlayerWithoutABroadcastAndQuitSaysNothing() throws Exception {
		// Joining gives a title and a welcome and stores the name in the player file named by
		// UUID. The default join and quit broadcasts are suppressed.
		String join = play("join Jon");
		assertTrue(join.contains("[Jon] title §6§lWillkommen!"));
		assertTrue(join.contains("[Jon] §7Willkommen auf unserem §6Server §9Jon§7!"));
		assertFalse(join.contains("joined the game"));
		assertEquals("Jon", TestServer.playerFile(Bukkit.getPlayer("Jon")).getString("Infos.PlayerName"));
		assertFalse(play("quit Jon").contains("left the game"));
	}

	@Test
	public void rightClickOnAPlayerShowsTheirInfo() throws Exception {
		// Olf joins twice, with a quit in between, and is right-clicked by Ina. The info inventory
		// then shows his name in slot 3 and the counts 2, 3 and 1 in slots 0 to 2, and a click in
		// it closes it.
		play("join Ina", "join Olf", "quit Olf", "join Olf", "move Olf 3.5 65 0.5", "rightclick Ina Olf", "wait 600");
		Inventory info = Bukkit.getPlayer("Ina").getOpenInventory();
		assertEquals("§8» §aInfo's", info.getName());
		assertEquals("§a§lOlf", info.getItem(3).getItemMeta().getDisplayName());
		assertEquals("§8┃ §8× §c2", info.getItem(0).getItemMeta().getLore().get(0));
		assertEquals("§8┃ §8× §c3", info.getItem(1).getItemMeta().getLore().get(0));
		assertEquals("§8┃ §8× §c1", info.getItem(2).getItemMeta().getLore().get(0));
		play("click Ina 1");
		assertNull(Bukkit.getPlayer("Ina").getOpenInventory());
	}

	@Test
	public void onlyCustomCreaturesSpawnWhileNoMobSpawnIsOn() throws Exception {
		// With NoMobSpawn on, natural spawns are cancelled and custom ones pass, and turning it
		// off lets natural ones through.
		assertTrue(play("spawn NATURAL").contains("did not spawn"));
		assertTrue(play("spawn CUSTOM").contains("The creature spawned."));
		Main.cfg.set("Basics.NoMobSpawn", false);
		assertTrue(play("spawn NATURAL").contains("The creature spawned."));
		Main.cfg.set("Basics.NoMobSpawn", true);
	}

	@Test
	public void damageHungerAndRegainingHealthAreStoppedAsSettingsSay() throws Exception {
		play("join Ulf");
		Player p = Bukkit.getPlayer("Ulf");
		p.setHealth(10);
		// By default damage, hunger and regaining are all cancelled, so health stays 10 and food
		// 20. With the three settings on, health goes 10 − 5 + 4 = 9, and food drops to 6.
		play("damage Ulf 5", "hunger Ulf 6", "regain Ulf 4");
		assertEquals(10, p.getHealth(), 0);
		assertEquals(20, p.getFoodLevel());

		Main.cfg.set("Basics.SchadenAktivieren", true);
		Main.cfg.set("Basics.Food.Verlieren", true);
		Main.cfg.set("Basics.Leben.Verlieren", true);
		play("damage Ulf 5", "hunger Ulf 6", "regain Ulf 4");
		assertEquals(9, p.getHealth(), 0);
		assertEquals(6, p.getFoodLevel());
	}

	@Test
	public void jumpPadThrowsPlayersWhileItIsOn() throws Exception {
		// A stone pressure plate at 5 64 5 throws a player who steps on it. Two blocks away there
		// is no throw, and none with JumpPad off.
		play("join Jan", "block 5 64 5 STONE_PLATE");
		assertTrue(play("move Jan 5.5 64 5.5").contains("[Jan] velocity"));
		assertFalse(play("move Jan 7.5 64 5.5").contains("velocity"));
		Main.cfg.set("Extras.JumpPad.Aktivieren", false);
		assertFalse(play("move Jan 5.5 64 5.5").contains("velocity"));
	}
}
