/*
 * Handles chatclearplayer/ccpl, which clears a single chat window rather than everyone's, while
 * power.commands.chatclearplayer is on. With no arguments the sender's own chat gets 300 blank
 * lines and the onchatclearself message. With one argument, the online player named by it gets the
 * blank lines and the sender is told. Each message template is read from the plugin config, with &
 * colour codes translated and a placeholder filled in.
 */
package net.caltaVia.CCP.commands;

import net.caltaVia.CCP.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearPlayer implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("chatclearplayer") || command.getName().equalsIgnoreCase("ccpl")) {
            if (Core.getPlugin().getConfig().getBoolean("power.commands.chatclearplayer")) {
                // No arguments means the sender clears their own chat, which needs
                // ccp.chatclearplayer or ccp.*.
                if (args.length == 0) {
                    if (sender.hasPermission("ccp.chatclearplayer") || sender.hasPermission("ccp.*")) {
                        for (int i = 0; i < 300; i++) {
                            sender.sendMessage(" ");
                        }

                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.onchatclearself").replace("%player%", sender.getName())));
                        return true;
                    }
                } else if (args.length == 1) {
                    // Clearing someone else's chat needs the separate ccp.chatclearplayer.others
                    // node (or ccp.*).
                    if (sender.hasPermission("ccp.chatclearplayer.others") || sender.hasPermission("ccp.*")) {
                        Player target = Bukkit.getPlayer(args[0]);
                        // Bukkit.getPlayer returns null when no online player matches the name. In
                        // that case the sender gets playernotfound and nothing is sent to anyone
                        // else.
                        if (target == null) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.playernotfound").replace("%player%", sender.getName())));
                            return true;
                        }

                        for (int i = 0; i < 300; i++) {
                            target.sendMessage(" ");
                        }

                        // The target's notice fills %player% with the sender's name, while the
                        // sender's confirmation on the next line fills %target% with the target's
                        // name.
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.onchatclearplayer-totarget").replace("%player%", sender.getName())));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.onchatclearplayer-toplayer").replace("%target%", target.getName())));

                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.nopermission").replace("%player%", sender.getName())));
                    return true;
                }
            } else {
                // With the feature switched off the command is swallowed silently, because
                // returning true suppresses Bukkit's usage text.
                return true;
            }
        }
        return false;
    }
}
