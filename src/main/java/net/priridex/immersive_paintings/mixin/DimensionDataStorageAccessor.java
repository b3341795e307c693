/*
 * Mixin accessor exposing DimensionDataStorage's cache field, the saved data it holds in memory by
 * name, through a getter prefixed with the mod's name.
 */
package net.priridex.immersive_paintings.mixin;

import java.util.Map;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(DimensionDataStorage.class)
public interface DimensionDataStorageAccessor {
    @Accessor("cache")
    Map<String, SavedData> immersivePaintings$getCache();
}
