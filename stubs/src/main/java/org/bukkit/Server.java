// Stand-in for a Bukkit server: loads the plug-in jars named on its command line,
// runs the commands typed on standard input, then disables the plug-ins.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import java.util.logging.Level;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final File pluginsFolder;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public JavaPlugin load(File jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, String>> commandsYml = (Map) yml.get("commands");
        for (String name : commandsYml.keySet()) {
            Command command = new Command();
            command.usage = commandsYml.get(name).get("usage");
            commands.put(name, command);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        String name = (String) yml.get("name");
        plugin.dataFolder = new File(pluginsFolder, name);
        pluginManager.put(name, plugin);
        plugin.onEnable();
        return plugin;
    }

    // "<player> <x> <y> <z> /<command> [args]" runs as that player standing there, "/<command> [args]" from the console.
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        int at = words[0].startsWith("/") ? 0 : 4;
        CommandSender sender = at == 0 ? System.out::println : new Player() {
            public UUID getUniqueId() {
                return UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[0]).getBytes());
            }

            public Location getLocation() {
                return new Location(Arrays.stream(words, 1, 4).mapToDouble(Double::parseDouble).toArray());
            }

            public void sendMessage(String message) {
                System.out.println("[" + words[0] + "] " + message);
            }
        };
        String label = words[at].substring(1);
        try {
            // An unknown label gives null here, so the sender sees the internal-error message,
            // where Bukkit would reply that the command is unknown.
            Command command = commands.get(label);
            // A command whose executor was never set fails the same way, while Bukkit would fall
            // back to the owning plug-in's onCommand.
            if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) {
                sender.sendMessage(command.usage.replace("<command>", label));
            }
        } catch (Throwable e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            Bukkit.getLogger().log(Level.SEVERE, line, e);
        }
    }

    public void disable() {
        // Disables plug-ins in load order, while Bukkit disables them in reverse load order.
        for (JavaPlugin plugin : pluginManager.values()) {
            plugin.onDisable();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String jar : args) {
            server.load(new File(jar));
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.dispatch(in.nextLine());
        }
        server.disable();
    }
}
