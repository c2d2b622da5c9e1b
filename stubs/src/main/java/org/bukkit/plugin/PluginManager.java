// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.LinkedHashMap;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's PluginManager interface, this stub is a plain map that callers fill directly by
 * name.
 */
public class PluginManager extends LinkedHashMap<String, JavaPlugin> {
    public JavaPlugin getPlugin(String name) {
        return get(name);
    }
}
