// Stand-in for a Minecraft server running the Bukkit API: not the real host. It loads the plug-in that
// plugin.yml names, keeps one world, its players and a tick clock, and is driven by console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final String HELP = "join NAME [op] | [NAME] /COMMAND [ARGS] | NAME say TEXT | NAME move X Y Z | NAME kill MOB [XP] | NAME click ID | tick N | list | stop";

	public final World world = new World();
	public final JavaPlugin plugin;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final StringBuilder out = new StringBuilder();
	private final Map<String, Object> commands;
	private final int maxPlayers;
	private final CommandSender console = new CommandSender() {
		public boolean isOp() {
			return true;
		}

		public void sendMessage(String message) {
			print(message);
		}
	};

	/** Loads the plug-in named in plugin.yml on the classpath, with its data folder under folder/plugins/, and enables it. */
	public Server(File folder, int maxPlayers) throws ReflectiveOperationException {
		// Each new server replaces the static one, so every test can start its own; Bukkit's
		// setServer throws once a server is set.
		Bukkit.server = this;
		this.maxPlayers = maxPlayers;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.load(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void print(String line) {
		out.append(line).append('\n');
	}

	/** Carries out one console line and gives back what it printed. */
	public String handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[0].equals("tick")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					scheduler.tick();
				}
			} else if (words[0].startsWith("/")) {
				command(console, line.trim());
			} else if (words[0].equals("list")) {
				world.entities.forEach(entity -> print(entity.toString()));
			} else if (!players.containsKey(words[0])) {
				print(words[0].isEmpty() ? HELP : "No player " + words[0] + ". Lines: " + HELP);
			} else {
				act(players.get(words[0]), words, line.trim().substring(words[0].length()).trim());
			}
		} catch (RuntimeException e) {
			print("Cannot do \"" + line.trim() + "\" (" + e + "). Lines: " + HELP);
		}
		String printed = out.toString();
		out.setLength(0);
		return printed;
	}

	private void join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, 0, 64, 0));
		PlayerLoginEvent.Result result = players.size() >= maxPlayers ? PlayerLoginEvent.Result.KICK_FULL : PlayerLoginEvent.Result.ALLOWED;
		result = pluginManager.callEvent(new PlayerLoginEvent(result)).getResult();
		if (result == PlayerLoginEvent.Result.ALLOWED) {
			players.put(name, world.add(player));
			print(name + " joined");
		} else {
			print(name + " kicked: The server is full!");
		}
	}

	private void act(Player player, String[] words, String rest) {
		Location at = player.getLocation();
		if (rest.startsWith("/")) {
			command(player, rest);
		} else if (words[1].equals("say")) {
			print("<" + player.getName() + "> " + pluginManager.callEvent(new PlayerChatEvent(player, rest.substring(3).trim())).getMessage());
		} else if (words[1].equals("move")) {
			player.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			print(player.getName() + " is at " + player.location);
		} else if (words[1].equals("kill")) {
			LivingEntity mob = (LivingEntity) world.spawnEntity(new Location(world, at.x() + 1, at.y(), at.z()), EntityType.valueOf(words[2].toUpperCase()));
			mob.killer = player;
			pluginManager.callEvent(new EntityDeathEvent(mob, words.length > 3 ? Integer.parseInt(words[3]) : 0));
			mob.remove();
			print(player.getName() + " killed " + mob);
		} else if (words[1].equals("click")) {
			int id = Integer.parseInt(words[2]);
			Entity entity = world.entities.stream().filter(e -> e.id == id).findFirst().orElseThrow();
			print("click on " + id + (pluginManager.callEvent(new PlayerInteractEntityEvent(entity)).isCancelled() ? " cancelled" : " not cancelled"));
		} else {
			throw new IllegalArgumentException("unknown action " + words[1]);
		}
	}

	/** Runs "/COMMAND [ARGS]" from the player or the console (an operator). */
	private void command(CommandSender sender, String line) {
		String[] parts = line.substring(1).split("\\s+");
		// Only command names under commands in plugin.yml are matched, ignoring case; unlike
		// Bukkit, aliases are not matched and no permission listed there is checked.
		String name = commands.keySet().stream().filter(parts[0]::equalsIgnoreCase).findFirst().orElse(null);
		if (name == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			// The returned boolean is ignored, whereas Bukkit sends the command's usage from
			// plugin.yml when onCommand returns false.
			plugin.onCommand(sender, new Command(name), parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		}
	}

	/** The start: java org.bukkit.Server [MAX_PLAYERS], with the server folder server/ in the working folder. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("server"), args.length > 0 ? Integer.parseInt(args[0]) : 20);
		System.out.println("Holo loaded; max players " + server.maxPlayers + ". Lines: " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			System.out.print(server.handle(line));
		}
	}
}
