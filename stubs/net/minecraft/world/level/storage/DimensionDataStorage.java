// Stand-in for Minecraft's DimensionDataStorage, with the mixin's accessor.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.util.*;

import net.priridex.immersive_paintings.mixin.DimensionDataStorageAccessor;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage implements DimensionDataStorageAccessor {
    public final Map<String, SavedData> cache = new HashMap<>();
    public final Map<String, CompoundTag> disk = new HashMap<>();

    public Map<String, SavedData> immersivePaintings$getCache() { return cache; }

    /**
     * Ignores type and version; Minecraft updates the tag through data fixers from that version.
     */
    public CompoundTag readTagFromDisk(String name, DataFixTypes type, int version) throws IOException {
        if (!disk.containsKey(name)) {
            throw new IOException(name);
        }
        return disk.get(name);
    }
}
