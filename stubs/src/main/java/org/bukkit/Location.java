// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
    final double[] xyz;

    /**
     * Takes bare coordinates and no World, unlike Bukkit's Location constructor.
     */
    public Location(double... xyz) {
        this.xyz = xyz;
    }

    public int getBlockX() {
        return (int) Math.floor(xyz[0]);
    }

    public int getBlockY() {
        return (int) Math.floor(xyz[1]);
    }

    public int getBlockZ() {
        return (int) Math.floor(xyz[2]);
    }
}
