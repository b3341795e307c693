/*
 * Runs the mod end to end: each test object gets a fresh server with an author and one other
 * player, and uses the entity with an item in the author's hand. One test covers the canvas size
 * limit, a failed save, the stored and broadcast painting, and flag packets; the other reads a
 * Zetter painting from disk, then from the cache.
 */
package net.priridex.immersive_paintings;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.priridex.immersive_paintings.entity.ImmersivePaintingEntity;
import net.priridex.immersive_paintings.network.payload.s2c.PaintingSyncPayload;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;

class ImmersivePaintingsTest {
    static final DataComponentType<?> PIXELS = BuiltInRegistries.DATA_COMPONENT_TYPE.register("xercapaint:canvas_pixels", new DataComponentType<>());
    static final ItemStack.Item CANVAS = BuiltInRegistries.ITEM.register("xercapaint:item_canvas_long", new ItemStack.Item());
    final ImmersivePaintingEntity entity = new ImmersivePaintingEntity();
    /**
     * A new server per test object, with its own temp directory, so files and stored paintings
     * don't carry over between tests.
     */
    final ServerPlayer author = new ServerPlayer(new MinecraftServer()), other = new ServerPlayer(author.getServer());

    ImmersivePaintingsTest() throws Exception {
        new Main().onInitialize();
    }

    /**
     * True only when an import happened; otherwise the entity gives PASS.
     */
    boolean use(ItemStack item) {
        author.itemInHand = item;
        return entity.interact(author, null) == SUCCESS;
    }

    boolean useCanvas(int pixels) {
        return use(new ItemStack(CANVAS, Map.of(PIXELS, Collections.nCopies(pixels, 0))));
    }

    Painting stored() {
        return ServerPaintingManager.getCustomPaintings(author.getServer()).get(entity.getMotive());
    }

    @Test
    void canvasBecomesMotiveThatOnlyItsAuthorFlags() throws Exception {
        assertFalse(useCanvas(511));
        // A plain file where the mod folder goes makes the save fail.
        var folder = Files.createFile(author.getServer().getServerDirectory().resolve("immersive_paintings"));
        // The interaction still succeeds, but the author gets the error message and no motive is
        // set.
        assertTrue(useCanvas(512));
        assertEquals("immersive_paintings.error.save_failed", author.message.key());
        assertNull(entity.getMotive());
        Files.delete(folder);
        useCanvas(512);
        Painting p = stored();
        // Name and flags are taken from the stored value; the rest is 2 by 1 at resolution 16,
        // with version 1 set by the short constructor.
        assertEquals(new Painting(2, 1, 16, p.name(), "Unknown Author", author.getUUID(), Painting.Type.XERCA, p.flags(), p.hash()), p);
        assertEquals(List.of(new PaintingSyncPayload(entity.getMotive(), p)), other.received);

        other.received.clear();
        // The other player sends first; exactly one sync follows both packets, as checked below.
        for (ServerPlayer player : List.of(other, author)) {
            // Payload id, painting id, flag index 1 (NSFW in Flag's order), then true, in the
            // order the receive entry reads them.
            var packet = new FriendlyByteBuf().writeUtf("immersive_paintings:painting_flag").writeUtf(entity.getMotive().toString());
            ServerPlayNetworking.receive(player, (FriendlyByteBuf) packet.writeInt(1).writeBoolean(true));
        }
        assertEquals(p.toString().replace("[]", "[NSFW]"), stored().toString());
        assertEquals(List.of(new PaintingSyncPayload(entity.getMotive(), stored())), other.received);
    }

    @Test
    void zetterPaintingFromDiskOrCache() {
        CompoundTag data = new CompoundTag(), file = new CompoundTag();
        data.putAll(Map.of("PaintingCode", "zetter_painting_7", "width", 16, "height", 16, "color", new byte[1024]));
        file.put("data", data);
        var storage = author.getServer().overworld().getDataStorage();
        // The disk entry wraps the tag under data, keyed by the painting code.
        storage.disk.put("zetter_painting_7", file);
        var painting = new ItemStack(BuiltInRegistries.ITEM.register("zetter:painting", new ItemStack.Item()), Map.of(DataComponents.CUSTOM_DATA, new CustomData(data)));
        assertTrue(use(painting));
        // The cached copy, banned, wins over the disk.
        storage.cache.put("zetter_painting_7", (tag, registries) -> {
            data.put("Banned", true);
            return data;
        });
        assertFalse(use(painting));
    }
}
