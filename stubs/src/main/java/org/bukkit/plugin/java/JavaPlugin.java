// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {
    public File dataFolder;

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Also returns commands declared by another plug-in, where Bukkit returns null for those.
     */
    public Command getCommand(String name) {
        return Bukkit.getServer().commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
