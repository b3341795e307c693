/*
 * Converts a canvas item from the xercapaint namespace into an importable image, or returns null
 * so the caller can try another importer. The item path picks a width and height of 16 or 32
 * pixels, and the canvas_pixels component must hold exactly that many integers. Those integers are
 * written row by row into an image that keeps alpha only for glass canvases. Title and author come
 * from two more components, with fallbacks, and the result is marked as the XERCA type at
 * resolution 16.
 */
package net.priridex.immersive_paintings.compat;

import java.awt.image.BufferedImage;
import java.util.List;

import net.priridex.immersive_paintings.Painting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class JoyOfPaintingCompat implements PaintingImporter {

    @Override
    public PaintingImporter.Result read(ItemStack item, ServerPlayer player) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item.getItem());
        if (!id.getNamespace().equals("xercapaint")) {
            return null;
        }

        // Width and height are chosen independently from the same path, so item_canvas_tall gives
        // w 16 and h 32, while item_canvas_long gives w 32 and h 16.
        int w = switch (id.getPath()) {
            case "item_canvas", "item_canvas_tall", "item_canvas_glass", "item_canvas_glass_tall" -> 16;
            case "item_canvas_large", "item_canvas_long", "item_canvas_glass_large", "item_canvas_glass_long" -> 32;
            default -> 0;
        };
        int h = switch (id.getPath()) {
            case "item_canvas", "item_canvas_long", "item_canvas_glass", "item_canvas_glass_long" -> 16;
            case "item_canvas_large", "item_canvas_tall", "item_canvas_glass_large", "item_canvas_glass_tall" -> 32;
            default -> 0;
        };
        // An unlisted path falls to default in both switches, so checking w alone is enough to
        // reject it.
        if (w == 0) {
            return null;
        }

        Object colors = getComponent(item, "canvas_pixels");
        // Requiring exactly w*h entries means every pixel of the image gets set and no index runs
        // past the image.
        if (!(colors instanceof List<?> pixels) || pixels.size() != w * h) {
            return null;
        }

        boolean transparent = id.getPath().startsWith("item_canvas_glass");
        BufferedImage image = new BufferedImage(w, h, transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < pixels.size(); i++) {
            if (!(pixels.get(i) instanceof Integer color)) {
                return null;
            }
            // Entries are row-major: with w 32, entry 40 lands at x 8, y 1.
            image.setRGB(i % w, i / w, color);
        }

        Object title = getComponent(item, "canvas_title");
        Object author = getComponent(item, "canvas_author");
        // Resolution 16 with a 32x16 canvas gives a painting 2 by 1 units in size. A missing title
        // gets a random numeric suffix below 0x100000.
        return new PaintingImporter.Result(image, 16,
                                           title instanceof String s ? s : "Unnamed Painting #" + player.getRandom().nextInt(0x100000),
                                           author instanceof String s ? s : "Unknown Author",
                                           Painting.Type.XERCA);
    }

    /**
     * Returns null when no component type with that name is registered, so items are read only if
     * the xercapaint types exist.
     */
    private static Object getComponent(ItemStack item, String name) {
        DataComponentType<?> component = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.fromNamespaceAndPath("xercapaint", name));
        return component == null ? null : item.get(component);
    }
}
