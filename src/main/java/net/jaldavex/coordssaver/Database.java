/*
 * Wraps one lazily opened SQLite connection stored in the plugin's data folder and runs the
 * coordinate queries over it. Callers go through getConn, which opens the file on first use and
 * then returns the same connection. initializeDatabase must run before the read and write methods
 * so that the coords_list table exists.
 */
package net.jaldavex.coordssaver;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.bukkit.Bukkit;

public class Database {
    private Connection conn;

    public Connection getConn() {
        // The folder is created before the null check so the database file can be written on the
        // first call.
        File configFolder = Bukkit.getServer().getPluginManager().getPlugin("CoordsSaver").getDataFolder();
        if(!configFolder.exists()){
            configFolder.mkdirs();
        }
        // Each Database instance caches its own connection, so separate instances open separate
        // connections to the same file.
        if (conn != null) {
            return conn;
        }
        try {
            // Define the connection URL
            String url = "jdbc:sqlite:" + configFolder + "/database.db";
            conn = DriverManager.getConnection(url);
            Bukkit.getLogger().info("Connection to SQLite has been established.");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return conn;
    }
    public void initializeDatabase() throws SQLException {
        // Create a statement
        Statement statement = getConn().createStatement();

        // SQL query to create a table (if it doesn't already exist)
        String sql = "CREATE TABLE IF NOT EXISTS coords_list(block_y int, block_x int, block_z int, coordname TEXT, uuid TEXT, primary key(coordname, uuid))";
        statement.execute(sql);
        statement.close();
    }
    public ArrayList<String> findCoordsByUUID(String uuid) throws SQLException {
        ArrayList<String> coordslist = new ArrayList<String>();
        PreparedStatement statement = getConn().prepareStatement("SELECT * FROM coords_list WHERE uuid = ?");
        statement.setString(1, uuid);
        ResultSet results = statement.executeQuery();
        while(results.next()){
            int blocky = results.getInt("block_y");
            int blockz = results.getInt("block_z");
            int blockx = results.getInt("block_x");
            String coordname = results.getString("coordname");
            // For x=10, y=64, z=-5 and the name home, this yields "10 X 64 Y -5 Z Name: home".
            coordslist.add(blockx + " X " + blocky + " Y " + blockz + " Z Name: " + coordname);
        }
        statement.close();
        return coordslist;
    }
    public void saveCoordsByUUID(String uuid, String coordname, int block_y, int block_z, int block_x) throws SQLException {
        try (PreparedStatement statement = getConn().prepareStatement("INSERT INTO coords_list(block_y, block_x, block_z, coordname, uuid) VALUES (?,?,?,?,?)")) {
            // The indexes follow the INSERT column list (y, x, z, name, uuid), not the method's
            // parameter order (y, z, x).
            statement.setInt(1, block_y);
            statement.setInt(3, block_z);
            statement.setInt(2, block_x);
            statement.setString(4, coordname);
            statement.setString(5, uuid);
            statement.executeUpdate();
        }

    }
}
