/*
 * Imports a painting item from the zetter namespace. It follows the PaintingCode in the item's
 * custom data to a saved-data entry in overworld storage. A loaded entry is taken from the storage
 * cache through a mixin accessor, and otherwise the tag is read from disk. The stored resolution,
 * size and colour bytes are checked before the bytes are decoded into an ARGB image. Any mismatch
 * yields null so the caller can try another importer.
 */
package net.priridex.immersive_paintings.compat;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteBuffer;

import net.priridex.immersive_paintings.Painting;
import net.priridex.immersive_paintings.mixin.DimensionDataStorageAccessor;
import net.minecraft.SharedConstants;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ZetterCompat implements PaintingImporter {

    private static final ResourceLocation PAINTING_ITEM = ResourceLocation.fromNamespaceAndPath("zetter", "painting");

    @Override
    public Result read(ItemStack item, ServerPlayer player) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item.getItem());
        if (!id.equals(PAINTING_ITEM)) {
            return null;
        }

        CustomData data = item.get(DataComponents.CUSTOM_DATA);
        if (data == null) {
            return null;
        }
        CompoundTag tag = data.copyTag();
        String paintingCode = tag.getString("PaintingCode");
        // Only the fixed prefix followed by digits is accepted, so only storage names of that form
        // are looked up.
        if (!paintingCode.matches("zetter_painting_[0-9]+")) {
            return null;
        }

        DimensionDataStorage storage = player.getServer().overworld().getDataStorage();
        // Prefer the already loaded saved data over reading it from disk
        SavedData cacheData = ((DimensionDataStorageAccessor) storage).immersivePaintings$getCache().get(paintingCode);
        CompoundTag paintingData;

        if (cacheData != null) {
            // The cached entry is serialised into a fresh tag so both branches yield a compound
            // read the same way below.
            paintingData = cacheData.save(new CompoundTag(), player.registryAccess());
        } else {
            try {
                // The disk tag is read with data fixing up to the current data version, and its
                // "data" compound is used. An IOException makes the item unimportable instead of
                // failing the interaction.
                paintingData = storage.readTagFromDisk(paintingCode, DataFixTypes.LEVEL, SharedConstants.getCurrentVersion().getDataVersion().getVersion())
                                      .getCompound("data");
            } catch (IOException ignored) {
                return null;
            }
        }

        // A missing key reads as 0, and only the values 0 to 2 are accepted.
        int res = paintingData.getInt("resolution");
        if (paintingData.getBoolean("Banned") || res < 0 || res > 2) {
            return null;
        }

        // res 0, 1 and 2 give 16, 32 and 64 pixels per unit.
        int resolution = 16 << res;
        int width = paintingData.getInt("width");
        int height = paintingData.getInt("height");
        byte[] colors = paintingData.getByteArray("color");

        // Each side must be a whole multiple of the resolution between 1 and 16 units; at
        // resolution 32, widths of 32 to 512 pass. The byte count must be width*height*4, computed
        // as a long so the product cannot overflow.
        if (width < resolution || width > 16 * resolution
                || height < resolution || height > 16 * resolution
                || (width % resolution) != 0 || (height % resolution) != 0
                || colors.length != (long) width * height * 4) {
            return null;
        }

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        ByteBuffer buffer = ByteBuffer.wrap(colors);
        // Rows form the outer loop to match the row-major byte layout. Each getInt consumes four
        // bytes in big-endian order, which setRGB takes as one ARGB pixel.
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                image.setRGB(j, i, buffer.getInt());
            }
        }

        // A missing title or author_name becomes an empty string.
        return new Result(image, resolution, paintingData.getString("title"), paintingData.getString("author_name"), Painting.Type.PAINTING);
    }
}
