// Stand-in for Minecraft's SavedData.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public interface SavedData {
    CompoundTag save(CompoundTag tag, Object registries);
}
