/*
 * Starts the plug-in: keeps this instance for static lookup, writes the default config.yml unless
 * one exists, binds five commands to their executors and registers the chat and join listeners.
 */
package net.caltaVia.CCP;

import net.caltaVia.CCP.commands.ChatClear;
import net.caltaVia.CCP.commands.ChatClearPlayer;
import net.caltaVia.CCP.commands.ChatControlPlus;
import net.caltaVia.CCP.commands.ChatMute;
import net.caltaVia.CCP.commands.StaffChat;
import net.caltaVia.CCP.listeners.ChatEvent;
import net.caltaVia.CCP.listeners.JoinEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    private static Core plugin;

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();

        // Each name must be declared in plugin.yml, or getCommand gives null and setExecutor
        // throws.
        getCommand("chatcontrolplus").setExecutor(new ChatControlPlus());
        getCommand("chatclear").setExecutor(new ChatClear());
        getCommand("chatclearplayer").setExecutor(new ChatClearPlayer());
        getCommand("chatmute").setExecutor(new ChatMute());
        getCommand("staffchat").setExecutor(new StaffChat());

        getServer().getPluginManager().registerEvents(new ChatEvent(), this);
        getServer().getPluginManager().registerEvents(new JoinEvent(), this);
    }

    /**
     * Gives null until onEnable has run.
     */
    public static Core getPlugin() {
        return plugin;
    }
}
