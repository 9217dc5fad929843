/*
 * Handles the cc/chatclear command. When the power.commands.chatclear switch is on and the sender
 * holds ccp.chatclear or ccp.*, it sends blank lines to every online player and then broadcasts
 * the configured clear notice naming the sender. Without permission, the sender gets the
 * nopermission message instead.
 */
package net.caltaVia.CCP.commands;

import net.caltaVia.CCP.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("cc") || command.getName().equalsIgnoreCase("chatclear")) {
            if (Core.getPlugin().getConfig().getBoolean("power.commands.chatclear")) {

                if (sender.hasPermission("ccp.chatclear") || sender.hasPermission("ccp.*")) {
                    // The outer count sets how many blank lines each online player receives, 300
                    // in all, so older messages are pushed up out of the chat window.
                    for (int i = 0; i < 300; i++) {
                        for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                            all.sendMessage(" ");
                        }
                    }

                    Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.onchatclear")).replace("%player%", sender.getName()));

                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.nopermission").replace("%player%", sender.getName())));
                    return true;
                }
            }
            // Returning true for a matching command name means Bukkit prints no usage text, and
            // this also applies when the feature switch is off.
            return true;
        }
        return false;
    }
}
