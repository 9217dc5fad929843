// Stand-in for the Bukkit API: the server that a plug-in runs on.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    void broadcastMessage(String message);

    PluginManager getPluginManager();

    Command getPluginCommand(String name);
}
