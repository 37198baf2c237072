/*
 * Static helpers keep the spawn point and the teleport-on-join flag in the plugin config under the
 * spawn section. get rebuilds a Location from six stored values, set writes them back and saves,
 * and spawnjoin reads the flag. Main's instance must already be set, because the static block runs
 * on first use of the class and reads the config through it.
 */
package net.torlenex.mcspawnjoin.spawn;

import net.torlenex.mcspawnjoin.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Spawn {

    static {
        // When the spawn.join key is absent, this gives it a default of false and saves the
        // config.
        if (Main.getInstance().getConfig().get("spawn.join") == null) {
            Main.getInstance().getConfig().addDefault("spawn.join", false);
            Main.getInstance().saveConfig();
        }
    }

    public static Location get() {
        // getDouble reads missing keys as 0.0, so an unset spawn comes back as 0,0,0 with a null
        // world, and callers test the world to tell the difference.
        Location location = new Location(null, 0, 0, 0);

        String world = Main.getInstance().getConfig().getString("spawn.location.world");
        double x = Main.getInstance().getConfig().getDouble("spawn.location.x");
        double y = Main.getInstance().getConfig().getDouble("spawn.location.y");
        double z = Main.getInstance().getConfig().getDouble("spawn.location.z");
        double pitch = Main.getInstance().getConfig().getDouble("spawn.location.pitch");
        double yaw = Main.getInstance().getConfig().getDouble("spawn.location.yaw");

        location.setX(x);
        location.setY(y);
        location.setZ(z);
        // Pitch and yaw are read as doubles and narrowed back to float here.
        location.setPitch((float) pitch);
        location.setYaw((float) yaw);

        location.setWorld(world == null ? null : Bukkit.getWorld(world));

        return location;
    }

    public static void set(Location loc) {
        // On the first save no spawn.location section exists, so the values are added as defaults;
        // later saves overwrite them with set.
        if(Main.getInstance().getConfig().get("spawn.location") == null) {
            Main.getInstance().getConfig().addDefault("spawn.location.world", loc.getWorld().getName());
            Main.getInstance().getConfig().addDefault("spawn.location.x", loc.getX());
            Main.getInstance().getConfig().addDefault("spawn.location.y", loc.getY());
            Main.getInstance().getConfig().addDefault("spawn.location.z", loc.getZ());
            Main.getInstance().getConfig().addDefault("spawn.location.pitch", loc.getPitch());
            Main.getInstance().getConfig().addDefault("spawn.location.yaw", loc.getYaw());
        } else {
            Main.getInstance().getConfig().set("spawn.location.world", loc.getWorld().getName());
            Main.getInstance().getConfig().set("spawn.location.x", loc.getX());
            Main.getInstance().getConfig().set("spawn.location.y", loc.getY());
            Main.getInstance().getConfig().set("spawn.location.z", loc.getZ());
            Main.getInstance().getConfig().set("spawn.location.pitch", loc.getPitch());
            Main.getInstance().getConfig().set("spawn.location.yaw", loc.getYaw());
        }
        Main.getInstance().saveConfig();
    }

    public static boolean spawnjoin() {
        if (!Main.getInstance().getConfig().getBoolean("spawn.join")) {
            return false;
        } else if (Main.getInstance().getConfig().getBoolean("spawn.join")) {
            return true;
        } else {
            Main.getInstance().getConfig().addDefault("spawn.join", false);
            Main.getInstance().getConfig().set("spawn.join", false);
            Main.getInstance().saveConfig();
            return false;
        }
    }

}
