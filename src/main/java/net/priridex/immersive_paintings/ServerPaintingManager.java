/*
 * Keeps each server's paintings in a static map, first by server and then by painting id.
 */
package net.priridex.immersive_paintings;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public class ServerPaintingManager {
    // Each server's paintings, in memory only.
    private static final Map<MinecraftServer, Map<ResourceLocation, Painting>> PAINTINGS = new HashMap<>();

    public static Map<ResourceLocation, Painting> getCustomPaintings(MinecraftServer server) {
        // Makes an empty map on first use, so callers never get null; writes to the returned map
        // go straight into the stored one.
        return PAINTINGS.computeIfAbsent(server, s -> new HashMap<>());
    }

    public static void updatePainting(MinecraftServer server, ResourceLocation identifier, Painting painting) {
        getCustomPaintings(server).put(identifier, painting);
    }
}
