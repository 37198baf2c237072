/*
 * One executor handles both /spawn and /setspawn, telling them apart by the registered command
 * name, so aliases also match. Each path turns away non-player senders and then checks its own
 * permission node. It then either teleports the player to the location stored by Spawn or
 * overwrites that location, and replies with a prefixed chat message.
 */
package net.torlenex.mcspawnjoin.commands;

import net.torlenex.mcspawnjoin.spawn.Spawn;
import net.torlenex.mcspawnjoin.utils.ChatUtils;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("spawn")) {
            if(sender instanceof Player) {
                Player player = (Player) sender;
                if(player.hasPermission("mcspawnjoin.command.spawn")) {
                    Location spawn = Spawn.get();
                    // Spawn.get leaves the world null when no world name is stored or the named
                    // world is not loaded, so both cases report an unset spawn.
                    if(spawn.getWorld() == null) {
                        player.sendMessage(ChatUtils.getPrefix() + "Spawn has not been set.");
                        return true;
                    }
                    player.teleport(spawn);
                    player.sendMessage(ChatUtils.getPrefix() + "Teleporting to spawn.");
                    return true;
                } else {
                    player.sendMessage(ChatUtils.getPrefix() + ChatUtils.getPermissionMSG());
                    return true;
                }
            } else {
                sender.sendMessage(ChatUtils.getPrefix() + "This command can only use ingame.");
                return true;
            }
        }

        if(cmd.getName().equalsIgnoreCase("setspawn")) {
            if(sender instanceof Player) {
                Player player = (Player) sender;
                if(player.hasPermission("mcspawnjoin.command.setspawn")) {
                    // Stores the player's current position, facing and world name, replacing any
                    // earlier spawn.
                    Spawn.set(player.getLocation());
                    player.sendMessage(ChatUtils.getPrefix() + "Spawn has been set.");
                    return true;
                } else {
                    player.sendMessage(ChatUtils.getPrefix() + ChatUtils.getPermissionMSG());
                    return true;
                }
            } else {
                sender.sendMessage(ChatUtils.getPrefix() + "This command can only use ingame.");
                return true;
            }
        }

        // Reached only for a command name other than the two handled here; returning false makes
        // Bukkit show the command's usage text.
        return false;
    }
}
