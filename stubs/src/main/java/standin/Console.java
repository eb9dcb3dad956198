// Stand-in for a Minecraft server and its console: starts the plug-in that plugin.yml names, as a server does, then
// plays one line of standard input at a time (see README.md) until "stop", the end of input or Bukkit.shutdown().
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	private static final Server server = Bukkit.getServer();
	/** Every player that has joined, by name in lower case: their state outlasts a quit. */
	private static final Map<String, Player> players = new HashMap<>();
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						lines.add(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				lines.add("stop");
			}
		});
		reader.setDaemon(true);
		reader.start();
		start();
		while (!server.stopped) {
			String line = lines.poll(50, TimeUnit.MILLISECONDS);
			if (line != null && !line.trim().isEmpty()) {
				try {
					play(line);
				} catch (Exception e) {
					System.out.println("Cannot play \"" + line + "\":");
					e.printStackTrace(System.out);
				}
			}
			server.scheduler.runDueTasks();
		}
	}

	/** Loads and enables the plug-in, as a server does at its start. */
	public static void start() throws ReflectiveOperationException {
		PluginLoader loader = new PluginLoader();
		plugin = loader.loadPlugin();
		loader.enablePlugin(plugin);
	}

	/** Lets time pass on the server: the scheduler's tasks run as they fall due. */
	public static void waitMillis(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!server.stopped && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			server.scheduler.runDueTasks();
		}
	}

	private static void call(Event event) {
		server.pluginManager.callEvent(event);
	}

	/** Plays one console line. */
	public static void play(String line) {
		String[] words = line.trim().split(" ");
		switch (words[0].startsWith("/") ? "/" : words[0]) {
		case "stop":
			Bukkit.shutdown();
			return;
		case "join":
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
			return;
		case "block":
			server.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
			return;
		case "/":
			command(server.console, line.trim());
			return;
		case "spawn":
			CreatureSpawnEvent spawn = new CreatureSpawnEvent(CreatureSpawnEvent.SpawnReason.valueOf(words[1]));
			call(spawn);
			System.out.println(spawn.isCancelled() ? "The creature did not spawn." : "The creature spawned.");
			return;
		}
		Player p = Bukkit.getPlayer(words[1]);
		if (p == null) {
			System.out.println(words[1] + " is not online.");
			return;
		}
		switch (words[0]) {
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game.");
			call(quit);
			server.online.remove(p.getName().toLowerCase());
			p.incrementStatistic(Statistic.LEAVE_GAME, 1);
			if (quit.getQuitMessage() != null) {
				Bukkit.broadcastMessage(quit.getQuitMessage());
			}
			break;
		case "chat":
			chat(p, line.trim().split(" ", 3)[2]);
			break;
		case "hold":
			p.setItemInHand(new ItemStack(Material.valueOf(words[2]), 1, words.length > 3 ? Short.parseShort(words[3]) : 0));
			break;
		case "click":
			click(p, Integer.parseInt(words[2]));
			break;
		case "rightclick":
			call(new PlayerInteractAtEntityEvent(p, Bukkit.getPlayer(words[2])));
			break;
		case "move":
			move(p, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			break;
		case "damage":
			// Built with no arguments, where a server's event names the entity, the cause and the
			// damage; the amount comes from the line, so a listener cannot change it.
			EntityDamageEvent damage = new EntityDamageEvent();
			call(damage);
			if (!damage.isCancelled()) {
				p.setHealth(Math.max(0, p.getHealth() - Double.parseDouble(words[2])));
			}
			break;
		case "hunger":
			// The new level comes from the line, not from the event, so a listener cannot change
			// it as a server's setFoodLevel would.
			FoodLevelChangeEvent hunger = new FoodLevelChangeEvent();
			call(hunger);
			if (!hunger.isCancelled()) {
				p.setFoodLevel(Integer.parseInt(words[2]));
			}
			break;
		case "regain":
			EntityRegainHealthEvent regain = new EntityRegainHealthEvent();
			call(regain);
			if (!regain.isCancelled()) {
				// Health is capped at 20 here, not at the player's maximum health as on a server.
				p.setHealth(Math.min(20, p.getHealth() + Double.parseDouble(words[2])));
			}
			break;
		case "look":
			look(p);
			break;
		default:
			System.out.println("Unknown line: " + line);
		}
	}

	private static void join(String name, String[] permissions) {
		Player p = players.get(name.toLowerCase());
		if (p == null) {
			p = new Player(name, new Location(server.world, 0.5, 64, 0.5, 0, 0));
			players.put(name.toLowerCase(), p);
		}
		p.permissions.clear();
		p.permissions.addAll(Arrays.asList(permissions));
		server.online.put(name.toLowerCase(), p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + name + " joined the game.");
		call(join);
		if (join.getJoinMessage() != null) {
			Bukkit.broadcastMessage(join.getJoinMessage());
		}
	}

	/** A text starting with "/" is a command of the plug-in, by name or alias; any other goes to everyone. */
	private static void chat(Player p, String text) {
		if (!text.startsWith("/")) {
			// Called on the console's thread; a server fires a player's chat event from another
			// thread.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
			call(chat);
			if (!chat.isCancelled()) {
				// The typed text is sent, not the event's format or message as a server would use.
				Bukkit.broadcastMessage("<" + p.getName() + "> " + text);
			}
			return;
		}
		PlayerCommandPreprocessEvent preprocess = new PlayerCommandPreprocessEvent(p, text);
		call(preprocess);
		if (!preprocess.isCancelled()) {
			command(p, text);
		}
	}

	/** Runs a command of the plug-in, by name or alias. */
	private static void command(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" ");
		if (plugin.isEnabled()) {
			for (String name : plugin.getDescription().getCommands().keySet()) {
				PluginCommand command = plugin.getCommand(name);
				boolean alias = false;
				for (String a : command.getAliases()) {
					alias |= a.equalsIgnoreCase(words[0]);
				}
				if (alias || name.equalsIgnoreCase(words[0])) {
					command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** Unless the click is cancelled, the item leaves the slot. */
	private static void click(Player p, int slot) {
		Inventory inventory = p.getOpenInventory();
		if (inventory == null) {
			System.out.println(p.getName() + " has no inventory open.");
			return;
		}
		InventoryClickEvent click = new InventoryClickEvent(p, inventory, slot);
		call(click);
		if (!click.isCancelled() && click.getClickedInventory() != null) {
			inventory.setItem(slot, null);
		}
	}

	/** A move counts the blocks walked, and a step up as a jump. */
	private static void move(Player p, double x, double y, double z) {
		Location from = p.getLocation();
		Location to = new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch());
		PlayerMoveEvent move = new PlayerMoveEvent(p, to);
		call(move);
		if (!move.isCancelled()) {
			p.incrementStatistic(Statistic.WALK_ONE_CM, (int) Math.round(Math.hypot(x - from.getX(), z - from.getZ()) * 100));
			if (y > from.getY()) {
				p.incrementStatistic(Statistic.JUMP, 1);
			}
			p.setLocation(to);
		}
	}

	private static void look(Player p) {
		System.out.println("[" + p.getName() + "] health " + p.getHealth() + ", food " + p.getFoodLevel() + ", allow flight "
				+ p.getAllowFlight() + ", flying " + p.isFlying() + ", at " + p.getLocation());
		System.out.println("[" + p.getName() + "] in hand " + p.getItemInHand());
		Inventory inventory = p.getOpenInventory();
		if (inventory != null) {
			System.out.println("[" + p.getName() + "] open inventory " + inventory.getName());
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) != null) {
					System.out.println("[" + p.getName() + "]   " + slot + ": " + inventory.getItem(slot));
				}
			}
		}
	}
}
