/*
 * Handles the plugin's main command, chatcontrolplus/ccp, while power.commands.chatcontrolplus is
 * on. With no arguments it prints the plugin version and a help list of its commands. The single
 * argument reload re-reads the config file, and info prints version and author details. Each
 * branch checks its own permission node or ccp.*, and otherwise answers with the configured
 * nopermission message.
 */
package net.caltaVia.CCP.commands;

import net.caltaVia.CCP.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatControlPlus implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(command.getName().equalsIgnoreCase("chatcontrolplus")) && !(command.getName().equalsIgnoreCase("ccp"))) {
            return true;
        }

        if (Core.getPlugin().getConfig().getBoolean("power.commands.chatcontrolplus")) {

            if (args.length == 0) {

                if (sender.hasPermission("ccp.help") || sender.hasPermission("ccp.*")) {

                    // The help lines carry section-sign colour codes directly, so only the
                    // messages taken from the config go through colour translation.
                    sender.sendMessage("§6ChatControlPlus §a" + Core.getPlugin().getDescription().getVersion());
                    sender.sendMessage("§e/ccp reload §a- reload configuration");
                    sender.sendMessage("§e/ccp info §a- information about plugin");
                    sender.sendMessage("§e/cm §a- mute chat");
                    sender.sendMessage("§e/cc §a- clear chat");
                    sender.sendMessage("§e/ccpl <player/nothing> §a- clear your/player's chat");
                    sender.sendMessage("§e/staffchat [/sc] §a- send message to staffchat");

                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.nopermission").replace("%player%", sender.getName())));
                    return true;
                }
            } else if (args.length == 1) {

                if (args[0].equalsIgnoreCase("reload")) {

                    if (sender.hasPermission("ccp.reload") || sender.hasPermission("ccp.*")) {

                        // reloadConfig replaces the in-memory config. Every later getConfig call,
                        // in this handler and in the other commands and listeners, then sees the
                        // new values, including the reload message sent next.
                        Core.getPlugin().reloadConfig();

                        // Here colour codes are made by replacing every & with a section sign, not
                        // by translateAlternateColorCodes. As a result, any & in this message text
                        // becomes a colour marker.
                        sender.sendMessage(Core.getPlugin().getConfig().getString("messages.reload").replace("%player%", sender.getName()).replace("&", "§"));
                        return true;

                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.nopermission").replace("%player%", sender.getName())));
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("info")) {

                    if (sender.hasPermission("ccp.info") || sender.hasPermission("ccp.*")) {

                        sender.sendMessage("§6ChatControlPlus §a" + Core.getPlugin().getDescription().getVersion());
                        // getAuthors returns a list, so the authors are printed in list form, for
                        // example [A, B].
                        sender.sendMessage("§6Author(s): §a" + Core.getPlugin().getDescription().getAuthors());
                        sender.sendMessage("§6Spigot page: §alink here");
                        sender.sendMessage("§6Developer's dev discord: §ahttps://chat.example/invite");

                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.nopermission").replace("%player%", sender.getName())));
                        return true;
                    }
                }
            }
        }
        // Reached for unrecognised or extra arguments, after the info branch, and when the feature
        // switch is off. Returning false makes Bukkit show the command's usage text.
        return false;
    }
}
