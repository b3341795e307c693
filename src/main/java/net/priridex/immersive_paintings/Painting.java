/*
 * Metadata of one painting, kept per server and sent to clients; hash names its stored PNG.
 */
package net.priridex.immersive_paintings;

import java.util.EnumSet;
import java.util.UUID;

public record Painting(int version, int width, int height, int resolution, String name, String author, UUID authorUUID, Type type, EnumSet<Flag> flags, String hash) {
    /**
     * Sets version to 1; the test's Painting(2, 1, 16, ...) is 2 wide and 1 high at resolution 16.
     */
    public Painting(int width, int height, int resolution, String name, String author, UUID authorUUID, Type type, EnumSet<Flag> flags, String hash) {
        this(1, width, height, resolution, name, author, authorUUID, type, flags, hash);
    }

    public enum Flag { HIDDEN, NSFW }

    public enum Type { PAINTING, XERCA }
}
