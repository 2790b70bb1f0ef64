// Stand-in for a Bukkit server: loads plugins/*.jar by their plugin.yml, enables them and runs one console line a step.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins from their jars and turns console lines into joins, quits, deaths, tab
 * completions, chat and commands, firing the matching events through the plugin manager. Each
 * printed line is also kept in output, so run can return just the lines that one step produced.
 */
public final class ConsoleServer {
	/** Every line printed so far: messages with their receiver, and what a player sees happen. */
	public static final List<String> output = new ArrayList<>();

	public static void print(String line) {
		synchronized (output) {
			output.add(line);
		}
		System.out.println(line);
	}

	/** Creates the main class that the plugin.yml of this class loader names, with its commands, and enables it. */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.name = (String) yml.get("name");
		if (yml.get("commands") instanceof Map<?, ?> commands) {
			for (Object name : commands.keySet()) {
				plugin.commands.put(name.toString().toLowerCase(), new PluginCommand());
			}
		}
		Bukkit.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	public static void stop() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			quit(player);
		}
		for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
			Bukkit.getPluginManager().disablePlugin(plugin);
		}
	}

	/** The command of that name that a plug-in has bound to an executor, or null. */
	private static PluginCommand bound(String label) {
		// Matches the label only against declared command names, whereas Bukkit also resolves
		// aliases and plugin-prefixed names.
		for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null && command.getExecutor() != null) {
				return command;
			}
		}
		return null;
	}

	public static void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = bound(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command /" + words[0]);
			return;
		}
		try {
			// The executor is called directly, so this stub skips the plugin-enabled and
			// permission checks that Bukkit's PluginCommand runs before executing.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while running /" + words[0]);
		}
	}

	public static List<String> complete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = bound(words[0]);
		if (command != null && command.getExecutor() instanceof TabExecutor tab) {
			List<String> found = tab.onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			if (found != null) {
				return found;
			}
		}
		List<String> names = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			names.add(player.getName());
		}
		return names;
	}

	/** Login, then join: a refused player stays out. */
	public static Player join(String name, boolean op) {
		Player player = new Player(name, op, new Location(Bukkit.getWorld("world"), 0, 64, 0));
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		Bukkit.getPluginManager().callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("[" + name + "] (login refused: " + login.getKickMessage() + ")");
			return null;
		}
		Bukkit.players.put(name.toLowerCase(), player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
		Bukkit.getPluginManager().callEvent(join);
		if (join.getJoinMessage() != null) {
			Bukkit.broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	public static void quit(Player player) {
		if (Bukkit.players.remove(player.getName().toLowerCase()) == null) {
			return;
		}
		PlayerQuitEvent quit = new PlayerQuitEvent(player, player.getName() + " left the game");
		Bukkit.getPluginManager().callEvent(quit);
		if (quit.getQuitMessage() != null) {
			Bukkit.broadcastMessage(quit.getQuitMessage());
		}
	}

	/** Runs one console line and gives back what it printed. */
	public static List<String> run(String line) {
		int from = output.size();
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		Player player = Bukkit.getPlayer(words[0]);
		if (line.startsWith("/")) {
			dispatch(Bukkit.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("join")) {
			String[] who = rest.split(" ");
			join(who[0], who.length > 1 && who[1].equals("op"));
		} else if (words[0].equals("quit") && Bukkit.getPlayer(rest) != null) {
			quit(Bukkit.getPlayer(rest));
		} else if (words[0].equals("die") && Bukkit.getPlayer(rest) != null) {
			PlayerDeathEvent death = new PlayerDeathEvent(Bukkit.getPlayer(rest), rest + " died");
			Bukkit.getPluginManager().callEvent(death);
			if (death.getDeathMessage() != null) {
				Bukkit.broadcastMessage(death.getDeathMessage());
			}
		} else if (words[0].equals("tab") && rest.contains(" /")) {
			Player sender = Bukkit.getPlayer(rest.substring(0, rest.indexOf(' ')));
			if (sender != null) {
				print("[" + sender.getName() + "] (completions " + complete(sender, rest.substring(rest.indexOf('/') + 1)) + ")");
			}
		} else if (player != null && !rest.isEmpty()) {
			player.chat(rest);
		} else if (!line.isBlank()) {
			print("[console] Unknown line: " + line);
		}
		synchronized (output) {
			return new ArrayList<>(output.subList(from, output.size()));
		}
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, ConsoleServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			run(line);
		}
		stop();
		System.exit(0);
	}
}
