/*
 * Relays a staff-only message for the staffchat/sc command while power.commands.staffchat is on.
 * For a sender with ccp.staffchat or ccp.*, the arguments are joined into one line and sent,
 * tagged with the sender's name, to every online player holding either node. That includes the
 * sender when they are such a player. Sent without arguments, the command returns the
 * messagenotdefined message to the sender.
 */
package net.caltaVia.CCP.commands;

import net.caltaVia.CCP.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("staffchat") || command.getName().equalsIgnoreCase("sc")) {
            if (Core.getPlugin().getConfig().getBoolean("power.commands.staffchat")) {

                if (sender.hasPermission("ccp.staffchat") || sender.hasPermission("ccp.*")) {

                    if (args.length != 0) {
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            if (all.hasPermission("ccp.staffchat") || all.hasPermission("ccp.*")) {
                                // The text is rebuilt for each recipient, and each word gets a
                                // trailing space. For example, the arguments "hi" and "all" become
                                // "hi all " with one space left at the end.
                                StringBuilder str = new StringBuilder();
                                for (int i = 0; i < args.length; i++)
                                {
                                    str.append(args[i] + " ");
                                }

                                all.sendMessage("§e[STAFFCHAT] §7" + sender.getName() + ": " + str);
                            }
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.getPlugin().getConfig().getString("messages.messagenotdefined").replace("%player%", sender.getName())));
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
