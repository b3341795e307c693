/*
 * Contract for reading a painting's image, resolution, name, author and type out of an item held
 * by a server player.
 */
package net.priridex.immersive_paintings.compat;

import java.awt.image.BufferedImage;

import net.priridex.immersive_paintings.Painting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public interface PaintingImporter {
    Result read(ItemStack item, ServerPlayer player);

    record Result(BufferedImage image, int resolution, String name, String author, Painting.Type type) {
    }
}
