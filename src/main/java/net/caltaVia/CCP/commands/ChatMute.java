/*
 * Toggles a server-wide chat mute for the chatmute/cm command, for senders holding ccp.chatmute or
 * ccp.*. The state lives in the chatmute key of the plugin config, which is flipped and written to
 * the config file. The chat listener reads the same key to decide whether to block messages. The
 * sender is then told the new state through the onchatmute or onchatunmute message.
 */
package net.caltaVia.CCP.commands;

import net.caltaVia.CCP.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatMute implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("chatmute") || command.getName().equalsIgnoreCase("cm")) {
            if (Core.getPlugin().getConfig().getBoolean("power.commands.chatmute")) {

                if (sender.hasPermission("ccp.chatmute") || sender.hasPermission("ccp.*")) {

                    // getBoolean reads a missing key as false, so the first use on a config
                    // without the key mutes chat.
                    if (Core.getPlugin().getConfig().getBoolean("chatmute") == true) {

                        Core.getPlugin().getConfig().set("chatmute", false);
                        // Saving right after set writes the new state to the config file, so a
                        // later /ccp reload, which re-reads that file, keeps it.
                        Core.getPlugin().saveConfig();
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.onchatunmute").replace("%player%", sender.getName())));
                        return true;

                    } else if (Core.getPlugin().getConfig().getBoolean("chatmute") == false) {
                        Core.getPlugin().getConfig().set("chatmute", true);
                        Core.getPlugin().saveConfig();
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.onchatmute").replace("%player%", sender.getName())));
                        return true;
                    }

                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.nopermission").replace("%player%", sender.getName())));
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }
}
