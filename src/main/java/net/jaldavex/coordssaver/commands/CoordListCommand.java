/*
 * Chat command that lists the sender's saved coordinates. It queries by the player's UUID through
 * its own Database instance, then sends the count followed by one formatted line per entry.
 */
package net.jaldavex.coordssaver.commands;

import java.sql.SQLException;
import java.util.List;

import net.jaldavex.coordssaver.Database;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class CoordListCommand extends Database implements CommandExecutor {
    Database db = new Database();
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player player){
            try {
                List<String> coordslist = db.findCoordsByUUID(String.valueOf(player.getUniqueId()));
                player.sendMessage(String.valueOf(coordslist.size()));
                for(int i = 0; i < coordslist.size(); i++){
                    player.sendMessage(coordslist.get(i));
                }

            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        // Returning true even for non-player senders, who get no reply, keeps Bukkit from showing
        // the command's usage message.
        return true;
    }
}
