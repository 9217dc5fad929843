// Stand-in for a Minecraft server running Bukkit: loads one plug-in as a server does, then its console joins players, chats and runs commands.
package net.caltaVia.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {

    private final File pluginsFolder;
    private final Map<String, User> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final User console = new User("CONSOLE", "*");

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new server replaces the static one, which the stub Bukkit allows; Bukkit throws
        // when its server is set twice.
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.handle(line.trim());
        }
    }

    public void load(File plugin) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, properties) -> {
            Command command = new Command(name);
            commands.put(name.toLowerCase(), command);
            for (Object alias : (List<?>) properties.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        });
        JavaPlugin main = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        main.init(description, new File(pluginsFolder, description.getName()));
        main.onEnable();
    }

    public void handle(String line) throws Exception {
        String[] words = line.split(" ", 2);
        if (words[0].equals("join")) {
            String[] names = words[1].split(" ");
            User player = new User(names[0], Arrays.copyOfRange(names, 1, names.length));
            players.put(player.getName().toLowerCase(), player);
            callEvent(new PlayerJoinEvent(player));
        } else if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (words.length == 2 && getPlayer(words[0]) != null) {
            if (words[1].startsWith("/")) {
                dispatch(getPlayer(words[0]), words[1].substring(1));
            } else {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(getPlayer(words[0]));
                callEvent(event);
                if (!event.isCancelled()) {
                    broadcastMessage("<" + event.getPlayer().getName() + "> " + words[1]);
                }
            }
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            // The executor's result is dropped, so a false result sends no usage text, and
            // plugin.yml permissions go unchecked, unlike in Bukkit.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handlers taking exactly the event's class run, in registration
                // order; Bukkit also finds non-public handlers and orders them by priority.
                if (method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {event.getClass()})) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    @Override
    public Collection<User> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public User getPlayer(String name) {
        // Only an exact, case-insensitive name matches; Bukkit's getPlayer also accepts a name
        // prefix.
        return players.get(name.toLowerCase());
    }

    @Override
    public void broadcastMessage(String message) {
        for (User player : players.values()) {
            player.sendMessage(message);
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Command getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public static class User implements Player {

        public final List<String> received = new ArrayList<>();
        private final String name;
        private final List<String> permissions;

        User(String name, String... permissions) {
            this.name = name;
            this.permissions = Arrays.asList(permissions);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions.contains("*") || permissions.contains(permission);
        }

        @Override
        public void sendMessage(String message) {
            received.add(message);
            System.out.println("[" + name + "] " + message);
        }
    }
}
