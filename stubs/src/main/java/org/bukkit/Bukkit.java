// Stand-in for Bukkit's static access: worlds by name, made on first use; a null name throws.
package org.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Bukkit {

    private static final Map<String, World> WORLDS = new ConcurrentHashMap<>();

    public static World getWorld(String name) {
        // Bukkit itself returns null for a world name it does not know.
        return WORLDS.computeIfAbsent(name, World::new);
    }
}
