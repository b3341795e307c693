// Stand-in for Minecraft's BuiltInRegistries and Registry.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class BuiltInRegistries {
    public static final Registry<ItemStack.Item> ITEM = new Registry<>();
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new HashMap<>();

        public <V extends T> V register(String id, V value) {
            entries.put(ResourceLocation.parse(id), value);
            return value;
        }

        public T get(ResourceLocation id) { return entries.get(id); }

        public ResourceLocation getKey(T value) {
            // Every registry here falls back to minecraft:air; in Minecraft only defaulted ones,
            // such as items, do.
            return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(ResourceLocation.parse("minecraft:air"));
        }
    }
}
