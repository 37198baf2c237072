// Stand-in for Bukkit's plug-in base class: what the stand-in server hands the plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private Server server;
    private Map<String, Command> commands;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, Map<String, Command> commands, File configFile) {
        this.server = server;
        this.commands = commands;
        this.configFile = configFile;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /**
     * Unlike Bukkit, defaults from a config.yml packed in the plug-in jar are not loaded.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
