/*
 * Runs the CYS commands through TestServer's console lines and checks chat output, player state
 * and the saved YAML files. The server is started once for the class, and each test joins players
 * of its own, so the tests share the server but not the players. Where a test changes a Main.cfg
 * setting, it sets it back before asserting, so a failed assertion does not leave it changed for
 * later tests.
 */
package de.mellera;

import static de.mellera.TestServer.count;
import static de.mellera.TestServer.join;
import static de.mellera.TestServer.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

// The commands, with their permission, usage and empty-hand branches
public class CommandsTest {

	/**
	 * laterStart creates the files in a JVM of its own, then starts again with the update API
	 * answering 1.0, so the plug-in runs as on a second start.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestServer.laterStart("1.0");
	}

	@Test
	public void cysShowsTheVersionAndItsHelpToThoseAllowed() throws Exception {
		join("Ida");
		join("Max", "CYS.MainCommand");
		// Ida has no permission yet still gets the version, while the help lists /CYS Reload only
		// for holders of CYS.MainCommand.
		assertTrue(play("chat Ida /cys").contains("§bVersion§7: §71.0"));
		assertFalse(play("chat Ida /cys help").contains("/CYS Reload"));
		assertTrue(play("chat Max /cys help").contains("/CYS Reload"));
	}

	@Test
	public void cysReloadTakesInSettingsEditedByHand() throws Exception {
		join("Rey", "CYS.*");
		YamlConfiguration settings = YamlConfiguration.loadConfiguration(Main.file);
		settings.set("Command.Fly.OnNachricht", "&7Ab in die Luft!");
		settings.set("Basics.Prefix", "&aNeu ");
		settings.save(Main.file);
		// The reload reply already carries the prefix written to the file. Only that prefix is
		// then put back in Main.cfg, so /fly answers with the edited message.
		assertTrue(play("chat Rey /cys reload").contains("§aNeu §7Die §cConfig §7wurde reloadet!!"));
		Main.cfg.set("Basics.Prefix", "&6&lC&9&lY&c&lS &8x &7");
		assertTrue(play("chat Rey /fly").contains("§7Ab in die Luft!"));
	}

	@Test
	public void setSpawnStoresTheSpawnWhereJoinsTeleport() throws Exception {
		// On a fresh setup, a joining admin is told that the spawn is missing. After /cys setspawn
		// at 10 65 -3, Positions holds Spawn.Set, and Tom is teleported there on joining, with no
		// reminder.
		assertTrue(join("Sam", "CYS.*").contains("Der §dSpawn §7muss noch §cgesetzt"));
		play("move Sam 10 65 -3", "chat Sam /cys setspawn");
		assertTrue(YamlConfiguration.loadConfiguration(Main.Positions).getBoolean("Spawn.Set"));
		assertFalse(join("Tom", "CYS.*").contains("muss noch"));
		assertEquals("world 10.0 65.0 -3.0", Bukkit.getPlayer("Tom").getLocation().toString());
	}

	@Test
	public void flyTurnsFlightOnAndOffForOneselfAndOthers() throws Exception {
		join("Fia", "CYS.Fly");
		join("Gus");
		// The first /fly turns flight on and the second turns it off. For another player, the
		// lower-case name gus still finds Gus, who is then flying.
		play("chat Fia /fly");
		assertTrue(Bukkit.getPlayer("Fia").getAllowFlight());
		play("chat Fia /fly");
		assertFalse(Bukkit.getPlayer("Fia").getAllowFlight());
		play("chat Fia /fly gus");
		assertTrue(Bukkit.getPlayer("Gus").isFlying());
		play("chat Fia /fly Gus");
		assertFalse(Bukkit.getPlayer("Gus").getAllowFlight());
		assertTrue(play("chat Fia /fly Niemand").contains("Der Spieler §cNiemand §7ist §cnicht §7online!"));
	}

	@Test
	public void healOpensTheMenuWhoseItemsSetHealth() throws Exception {
		join("Hel", "CYS.Heal");
		Player p = Bukkit.getPlayer("Hel");
		// From health 2, /heal opens the HealMenu. After the 600 ms wait, the items in slots 11,
		// 13 and 15 bring health to 7, 14 and 20, and each click closes the menu.
		p.setHealth(2);
		play("chat Hel /heal");
		assertEquals("§8» §cHealMenu", p.getOpenInventory().getName());
		assertEquals(Material.STAINED_GLASS_PANE, p.getOpenInventory().getItem(15).getType());
		play("wait 600", "click Hel 0");
		assertEquals(Material.STAINED_GLASS_PANE, p.getOpenInventory().getItem(0).getType());
		play("click Hel 11");
		assertEquals(7, p.getHealth(), 0);
		assertNull(p.getOpenInventory());
		play("chat Hel /heal", "wait 600", "click Hel 13");
		assertEquals(14, p.getHealth(), 0);
		play("chat Hel /heal", "wait 600", "click Hel 15");
		assertEquals(20, p.getHealth(), 0);

		// With ActivateMenu off, /heal brings health from 2 straight to 20 and opens no menu.
		Main.cfg.set("Command.Heal.ActivateMenu", false);
		p.setHealth(2);
		play("chat Hel /heal");
		Main.cfg.set("Command.Heal.ActivateMenu", true);
		assertEquals(20, p.getHealth(), 0);
		assertNull(p.getOpenInventory());
	}

	@Test
	public void warpsAreStoredAndTeleportToUnlessTheWarpSystemIsOff() throws Exception {
		join("Wim", "CYS.SetWarp");
		// The warp is stored at 20 70 20, and the player then moves away, so the teleport shows
		// that /warp uses the stored place.
		play("move Wim 20 70 20", "chat Wim /setwarp Turm", "move Wim 0 64 0");
		assertTrue(play("chat Wim /warp Turm").contains("[Wim] teleported to world 20.0 70.0 20.0"));
		assertTrue(play("chat Wim /warp Keller").contains("Der Warp §aKeller §cexestiert §7nicht"));

		// With the warp system off, both commands print nothing, and the Hof warp is never written
		// to Positions.
		Main.cfg.set("Basics.WarpSystem.Aktivieren", false);
		String off = play("chat Wim /setwarp Hof", "chat Wim /warp Turm");
		Main.cfg.set("Basics.WarpSystem.Aktivieren", true);
		assertEquals("", off);
		assertFalse(YamlConfiguration.loadConfiguration(Main.Positions).contains("Hof"));
	}

	@Test
	public void feedFillsTheFoodLevel() throws Exception {
		join("Flo", "CYS.Feed");
		Bukkit.getPlayer("Flo").setFoodLevel(3);
		assertTrue(play("chat Flo /feed").contains("Dein Hunger wurde §cgesättigt§7!"));
		assertEquals(20, Bukkit.getPlayer("Flo").getFoodLevel());
	}

	@Test
	public void signRenamesTheItemInHand() throws Exception {
		join("Sid", "CYS.Sign");
		// Data value 13 still holds after the rename, so /sign changes only the display name of
		// the held item.
		play("hold Sid STAINED_CLAY 13", "chat Sid /sign &aZiegel");
		assertEquals("§aZiegel", Bukkit.getPlayer("Sid").getItemInHand().getItemMeta().getDisplayName());
		assertEquals(13, Bukkit.getPlayer("Sid").getItemInHand().getDurability());
	}

	@Test
	public void setLoreSetsTheLoreOfTheItemInHand() throws Exception {
		join("Lou", "CYS.SetLore");
		play("hold Lou DIAMOND_SWORD", "chat Lou /setlore &7Sehr scharf");
		// The argument is split at spaces into lore lines, with & turned into §, so "&7Sehr
		// scharf" gives the lines "§7Sehr" and "scharf".
		assertEquals(Arrays.asList("§7Sehr", "scharf"), Bukkit.getPlayer("Lou").getItemInHand().getItemMeta().getLore());
	}

	@Test
	public void repairRepairsTheItemInHand() throws Exception {
		join("Rob", "CYS.Repair");
		// The sword starts with damage 100, and /repair brings it to 0.
		play("hold Rob DIAMOND_SWORD 100", "chat Rob /repair");
		assertEquals(0, Bukkit.getPlayer("Rob").getItemInHand().getDurability());
	}

	@Test
	public void itemCommandsNeedAnItemInHand() throws Exception {
		join("Eve", "CYS.*");
		// Eve holds nothing, so each of the three item commands gives the empty-hand message,
		// which makes 3.
		assertEquals(3, count(play("chat Eve /sign X", "chat Eve /setlore X", "chat Eve /repair"), "Du musst ein §cItem §7in der Hand halten!"));
	}

	@Test
	public void clearChatClearsEveryonesChatAndClearMyChatOnesOwn() throws Exception {
		join("Cai", "CYS.ClearChat", "CYS.ClearMyChat");
		join("Dan");
		// /cc sends 150 empty lines to every player, Dan included, followed by a notice that names
		// who cleared the chat.
		String all = play("chat Cai /cc");
		assertEquals(150, count(all, "[Dan] " + System.lineSeparator()));
		assertTrue(all.contains("Der Chat wurde von §cCai §7gecleart"));
		// /cmc sends its 150 lines only to Cai, so Dan gets nothing.
		String own = play("chat Cai /cmc");
		assertEquals(150, count(own, "[Cai]   " + System.lineSeparator()));
		assertFalse(own.contains("[Dan]"));
	}

	@Test
	public void broadcastGoesToEveryPlayerWithSoundAndTitle() throws Exception {
		join("Bea", "CYS.BroadCast");
		join("Bob");
		// Bob gets the prefixed message with & turned into §, the ENDERDRAGON_GROWL sound and the
		// WICHTIG! title.
		String out = play("chat Bea /bc Server &cstartet neu");
		assertTrue(out.contains("[Bob] §6§lC§9§lY§c§lS §8x §7Server §cstartet neu"));
		assertTrue(out.contains("[Bob] sound ENDERDRAGON_GROWL"));
		assertTrue(out.contains("[Bob] title §c§lWICHTIG!"));
	}

	@Test
	public void commandsRefuseThoseWithoutPermission() throws Exception {
		join("Udo");
		play("hold Udo DIAMOND_SWORD 100");
		// Udo has no permissions. Besides the messages, the held sword must keep damage 100 and no
		// meta, and flight must stay off.
		String out = play("chat Udo /fly", "chat Udo /heal", "chat Udo /feed", "chat Udo /setwarp Udo", "chat Udo /sign X",
				"chat Udo /setlore X", "chat Udo /repair", "chat Udo /bc X", "chat Udo /cc", "chat Udo /cmc");
		// all but /sign, which says nothing
		assertEquals(9, count(out, "Dazu hast du §ckeine §7Rechte!"));
		ItemStack item = Bukkit.getPlayer("Udo").getItemInHand();
		assertEquals(100, item.getDurability());
		assertFalse(item.hasItemMeta());
		assertFalse(Bukkit.getPlayer("Udo").getAllowFlight());
	}

	@Test
	public void commandsRefuseTheConsole() throws Exception {
		join("Kai", "CYS.*");
		// Lines without "chat" come from the console. Although Kai holds CYS.*, none of these
		// commands may act on Kai or message Kai.
		assertFalse(play("/heal", "/bc X", "/cys", "/repair", "/cc", "/cmc", "/fly", "/feed", "/sign X", "/setlore X", "/rules",
				"/warp Turm", "/setwarp Turm").contains("[Kai]"));
	}

	@Test
	public void commandsShowTheirUsage() throws Exception {
		join("Ute", "CYS.*");
		// Each pair holds a command with wrong arguments and the usage text it must print. The
		// command is also the assert message, so a failure names it.
		String[][] usages = { { "/fly a b", "Benutze §c/Fly §7oder §c/Fly §7<Spieler>!" }, { "/setwarp", "Nutze §c/SetWarp §7<Name>" },
				{ "/warp", "Nutze §c/Warp §7<Name>" }, { "/sign", "Richtige Benutzung §d/Sign <Text>" },
				{ "/setlore", "Benutzung §a/SetLore <Lore1> <Lore2>..." }, { "/repair x", "Richtige Benutzung §d/Repair" },
				{ "/bc", "Benutze §c/BroadCast <Nachricht>" }, { "/cc x", "Nutze §c/ClearChat §7oder §c/CC" },
				{ "/cmc x", "Nutze §c/ClearMyChat §7oder §c/CMC" }, { "/Rules x", "Benutze bitte §6/Rules§7!" } };
		for (String[] usage : usages) {
			assertTrue(usage[0], play("chat Ute " + usage[0]).contains(usage[1]));
		}
	}
}
