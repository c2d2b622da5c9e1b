/*
 * Stores the sending player's current block position under the name given as the first argument,
 * keyed by the player's UUID string, and confirms the save in chat.
 */
package net.jaldavex.coordssaver.commands;

import java.sql.SQLException;

import net.jaldavex.coordssaver.Database;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SaveCoordsCommand implements CommandExecutor {
    /**
     * Created along with the executor, so every save made through this command goes through this
     * one Database object.
     */
    Database db = new Database();
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Non-player senders get no reply.
        if (sender instanceof Player player){
            // Without a name Bukkit shows the usage message.
            if (args.length == 0) {
                return false;
            }
            Location location = player.getLocation();
            try {
                db.saveCoordsByUUID(String.valueOf(player.getUniqueId()), args[0], location.getBlockY(), location.getBlockZ(), location.getBlockX());
                player.sendMessage("Saved " + args[0]);
            } catch (SQLException e) {
                // A failed save is rethrown unchecked, so no confirmation is sent and the server
                // reports an internal error for the command.
                throw new RuntimeException(e);
            }
        }
        return true;
    }
}
