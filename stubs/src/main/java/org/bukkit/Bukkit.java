// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
    /**
     * Each new stub Server overwrites this field, whereas Bukkit refuses to redefine its server.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Server");
    }
}
