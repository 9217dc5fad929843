/*
 * On join, sends the plugin name and its version to the one player whose name exactly matches the
 * hard-coded name, compared case-sensitively; everyone else gets nothing.
 */
package net.caltaVia.CCP.listeners;

import net.caltaVia.CCP.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (e.getPlayer().getName().equals("ExampleDev")) {
            e.getPlayer().sendMessage("This server is using §aChatControlPlus!");
            e.getPlayer().sendMessage("Version: " + Core.getPlugin().getDescription().getVersion());
        }
    }
}
