/*
 * Blocks player chat while the chatmute config flag is set. Holders of ccp.chatmute.bypass or
 * ccp.* can still talk, and blocked players are sent the configured chatmute message.
 */
package net.caltaVia.CCP.listeners;

import net.caltaVia.CCP.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {

        if (Core.getPlugin().getConfig().getBoolean("chatmute")) {
            if (!(e.getPlayer().hasPermission("ccp.chatmute.bypass")) && !(e.getPlayer().hasPermission("ccp.*"))) {
                // Cancelling the event stops the message from reaching other players.
                e.setCancelled(true);
                e.getPlayer().sendMessage(Core.getPlugin().getConfig().getString("messages.chatmute").replace("%player%", e.getPlayer().getName()).replace("&", "§"));
            }
        }
    }
}
