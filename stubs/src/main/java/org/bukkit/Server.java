// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and takes console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the game provides; this stub is a class that tests build
 * directly, and it loads and enables the plug-in in its constructor.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = message -> System.out.println(message);
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command(name));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, commands, new File(pluginsFolder, description.get("name") + "/config.yml"));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player join(String line) throws Exception {
        String[] words = line.split(" ");
        Location location = new Location(Bukkit.getWorld(words[1]), Double.parseDouble(words[2]),
                Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        location.setYaw(Float.parseFloat(words[5]));
        location.setPitch(Float.parseFloat(words[6]));
        Player player = new Player(words[0], location, line.endsWith(" op"));
        players.put(words[0], player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void console(String line) throws Exception {
        int space = line.indexOf(' ');
        if (line.startsWith("join ")) {
            join(line.substring(space + 1));
        } else if (line.startsWith("/")) {
            dispatch(console, line);
        } else {
            dispatch(players.get(line.substring(0, space)), line.substring(space + 1));
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The boolean from execute is dropped here, whereas Bukkit sends the command's usage
            // text, if one is set, when an executor returns false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.console(in.nextLine());
        }
        server.stop();
    }
}
