// Stand-in for Minecraft's ItemStack and Item.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public record ItemStack(Item getItem, Map<DataComponentType<?>, ?> components) {
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public static class Item {}
}
