// Stand-in for an online player: prints what it is sent and where it is teleported.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private Location location;

    public Player(String name, Location location, boolean op) {
        this.name = name;
        this.location = location;
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /**
     * Any permission name gives the op flag in this stub; Bukkit checks the named permission.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location to) {
        location = to;
        System.out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY()
                + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
    }
}
