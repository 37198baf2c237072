// Stand-in for Bukkit's chat colours: turns '&' codes into the '§' codes that chat shows.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

    public static String translateAlternateColorCodes(char code, String text) {
        // Keeps the code letter's case; Bukkit lowercases it.
        return text.replaceAll(Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
