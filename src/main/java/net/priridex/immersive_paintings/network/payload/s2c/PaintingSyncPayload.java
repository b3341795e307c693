/*
 * Server-to-client message with one painting's id and metadata; the test shows that registration
 * and a flag change each broadcast one to every player.
 */
package net.priridex.immersive_paintings.network.payload.s2c;

import net.priridex.immersive_paintings.Main;
import net.priridex.immersive_paintings.Painting;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PaintingSyncPayload(ResourceLocation identifier, Painting painting) implements CustomPacketPayload {
    public static final Type<PaintingSyncPayload> TYPE = new Type<>(Main.locate("painting_sync"));

    @Override
    public Type<PaintingSyncPayload> type() {
        return TYPE;
    }
}
