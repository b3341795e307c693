// Stand-in for Minecraft's SharedConstants.
package net.minecraft;

public class SharedConstants {
    public record DataVersion(int getVersion) {}

    public record WorldVersion(DataVersion getDataVersion) {}

    /**
     * A fixed data version, unlike the game's real one.
     */
    public static WorldVersion getCurrentVersion() { return new WorldVersion(new DataVersion(3955)); }
}
