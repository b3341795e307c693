// Stand-in for Fabric's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public class PayloadTypeRegistry {
    static final Map<ResourceLocation, StreamCodec<FriendlyByteBuf, ?>> C2S = new HashMap<>();

    public static PayloadTypeRegistry playC2S() { return new PayloadTypeRegistry(); }

    /**
     * A repeated id replaces the codec here; Fabric's registry throws.
     */
    public <T> void register(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec) { C2S.put(type.id(), codec); }
}
