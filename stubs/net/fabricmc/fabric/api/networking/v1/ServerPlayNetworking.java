// Stand-in for Fabric's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
    private static final Map<ResourceLocation, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    /**
     * A repeated id replaces the handler here; Fabric keeps the first and returns false.
     */
    public static <T> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) { RECEIVERS.put(type.id(), handler); }

    /**
     * Only records the payload; nothing is encoded.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) { player.received.add(payload); }

    // Host entry: a client's packet, the payload's identifier then its fields.
    public static <T> void receive(ServerPlayer player, FriendlyByteBuf packet) {
        ResourceLocation id = ResourceLocation.STREAM_CODEC.decode(packet);
        ((BiConsumer<T, Context>) RECEIVERS.get(id)).accept((T) PayloadTypeRegistry.C2S.get(id).decode(packet), new Context(player));
    }

    public record Context(ServerPlayer player) {
        public MinecraftServer server() { return player.getServer(); }
    }
}
