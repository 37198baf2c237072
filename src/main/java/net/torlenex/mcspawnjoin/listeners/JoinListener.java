/*
 * On each player join, the player is sent to the stored spawn when the spawn.join option is on and
 * the spawn's world resolves. When the option is off, server operators instead get a notice that
 * join teleporting is disabled.
 */
package net.torlenex.mcspawnjoin.listeners;

import net.torlenex.mcspawnjoin.spawn.Spawn;
import net.torlenex.mcspawnjoin.utils.ChatUtils;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        if(Spawn.spawnjoin()) {
            Location spawn = Spawn.get();
            // If no spawn is set or its world is not loaded, the join goes ahead with no teleport.
            if(spawn.getWorld() != null) {
                player.teleport(spawn);
            }
        } else {
            if(player.isOp()) {
                player.sendMessage(ChatUtils.getPrefix() + "MCSpawnJoin: Teleport on join: false");
                player.sendMessage(ChatUtils.getPrefix() + "MCSpawnJoin: This message is sended only to OP's.");
            }
        }
    }

}
