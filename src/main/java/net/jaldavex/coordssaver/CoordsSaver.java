/*
 * Bukkit plugin entry point: on enable it wires the two chat commands to their executors and
 * creates the coordinate table, and on disable it closes the connection held by its own Database
 * instance.
 */
package net.jaldavex.coordssaver;

import java.sql.SQLException;
import java.util.Objects;

import net.jaldavex.coordssaver.commands.CoordListCommand;
import net.jaldavex.coordssaver.commands.SaveCoordsCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class CoordsSaver extends JavaPlugin {
    Database db = new Database();
    @Override
    public void onEnable() {
        // Plugin startup logic
        Objects.requireNonNull(this.getCommand("savecoords")).setExecutor(new SaveCoordsCommand());
        Objects.requireNonNull(this.getCommand("coordslist")).setExecutor(new CoordListCommand());
        try {
            db.initializeDatabase();
        } catch (SQLException e) {
            // A failed table setup is only logged, so the plugin stays enabled and the error
            // surfaces again on later queries.
            Bukkit.getLogger().info("Failed to initialize Sqlite Database");
        }

    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        try {
            db.getConn().close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
