/*
 * Supplies the chat prefix and the no-permission text from the messages section of the config,
 * turning '&' colour codes into Minecraft formatting codes. Both the static block and each getter
 * fill in a default text and save when a key is missing, so callers get text even after the key is
 * removed from the file.
 */
package net.torlenex.mcspawnjoin.utils;

import net.torlenex.mcspawnjoin.Main;

import org.bukkit.ChatColor;

/**
 * Provides the configurable message prefix and permission message.
 */
public class ChatUtils {

    static {
        if (Main.getInstance().getConfig().getString("messages.permission") == null) {
            Main.getInstance().getConfig().addDefault("messages.permission",
                    "Sorry you do not have permission to this.");
            Main.getInstance().saveConfig();
        }
        if (Main.getInstance().getConfig().getString("messages.prefix") == null) {
            // The trailing space keeps the prefix apart from the message appended after it.
            Main.getInstance().getConfig().addDefault("messages.prefix",
                    "&8[&6MCSpawnJoin&8]&7 ");
            Main.getInstance().saveConfig();
        }
    }

    /**
     * Returns the prefix for all plugin's messages.
     * @return Prefix for plugin's messages.
     */
    public static String getPrefix() {
        if (Main.getInstance().getConfig().getString("messages.prefix") == null) {
            Main.getInstance().getConfig().addDefault("messages.prefix",
                    "&8[&6MCSpawnJoin&8]&7 ");
            Main.getInstance().saveConfig();
        }

        // Each '&' followed by a code character becomes a formatting code; in the default prefix,
        // &8 and &6 give dark grey brackets around gold text.
        return ChatColor.translateAlternateColorCodes('&',
                Main.getInstance().getConfig().getString("messages.prefix"));


    }

    /**
     * Returns permission message from config.
     */
    public static String getPermissionMSG() {
        if (Main.getInstance().getConfig().getString("messages.permission") == null) {
            Main.getInstance().getConfig().addDefault("messages.permission",
                    "Sorry you do not have permission to this.");
            Main.getInstance().saveConfig();
        }

        return ChatColor.translateAlternateColorCodes('&',
                Main.getInstance().getConfig().getString("messages.permission"));
    }
}
