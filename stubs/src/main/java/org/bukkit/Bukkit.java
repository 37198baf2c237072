// Stand-in for Bukkit's static access: worlds by name, made on first use.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class Bukkit {

    private static final Map<String, World> WORLDS = new HashMap<>();

    public static World getWorld(String name) {
        return name == null ? null : WORLDS.computeIfAbsent(name, World::new);
    }
}
