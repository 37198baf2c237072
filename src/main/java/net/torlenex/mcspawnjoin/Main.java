/*
 * Plugin entry point: it keeps itself in a static field that the spawn and message helpers use to
 * reach the config, registers the join listener and both spawn commands, then saves the config
 * with defaults copied in.
 */
package net.torlenex.mcspawnjoin;

import net.torlenex.mcspawnjoin.commands.SpawnCMD;
import net.torlenex.mcspawnjoin.listeners.JoinListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main INSTANCE;

    @Override
    public void onEnable() {

        // This must be set before anything touches Spawn or ChatUtils, because their static
        // initializers read the config through getInstance().
        INSTANCE = this;

        //register listeners
        registerListeners();

        //register commands
        registerCommands();

        //save config to file
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {
        INSTANCE = null;
    }

    public void registerCommands() {
        getCommand("setspawn").setExecutor(new SpawnCMD());
        getCommand("spawn").setExecutor(new SpawnCMD());
    }

    public void registerListeners() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new JoinListener(), this);
    }

    public static Main getInstance() {
        return INSTANCE;
    }
}
