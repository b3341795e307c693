/*
 * A client-to-server request to set or clear one flag on a registered custom painting. The stream
 * codec carries the painting identifier, the flag as its ordinal and the new value. On handling,
 * the work goes through the runner and first checks that a server exists and that the flag is
 * HIDDEN or NSFW. It then checks that the painting exists and that the sender is its author or has
 * permission level 4. It rebuilds the Painting with the changed flag set, stores it and broadcasts
 * it to all clients.
 */
package net.priridex.immersive_paintings.network.payload.c2s;

import java.util.EnumSet;
import java.util.Map;

import net.priridex.immersive_paintings.Main;
import net.priridex.immersive_paintings.Painting;
import net.priridex.immersive_paintings.ServerPaintingManager;
import net.priridex.immersive_paintings.network.NetworkHandler;
import net.priridex.immersive_paintings.network.payload.ImmersivePayload;
import net.priridex.immersive_paintings.network.payload.s2c.PaintingSyncPayload;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public record PaintingFlagPayload(ResourceLocation identifier, Painting.Flag flag, boolean value) implements ImmersivePayload {
    public static final CustomPacketPayload.Type<PaintingFlagPayload> TYPE = new CustomPacketPayload.Type<>(Main.locate("painting_flag"));

    /**
     * The flag travels as its ordinal and is decoded by indexing values(), so reordering the
     * Painting.Flag constants changes what each number means, and an out-of-range number throws.
     */
    public static final StreamCodec<FriendlyByteBuf, PaintingFlagPayload> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC,
            PaintingFlagPayload::identifier,
            ByteBufCodecs.idMapper(id -> Painting.Flag.values()[id], Painting.Flag::ordinal),
            PaintingFlagPayload::flag,
            ByteBufCodecs.BOOL,
            PaintingFlagPayload::value,
            PaintingFlagPayload::new);

    @Override
    public void handle(Player player, Runner runner) {
        runner.run(() -> {
            MinecraftServer server = player.getServer();
            // Without a server there is no painting registry to change, so the request is dropped.
            if (server == null) {
                return;
            }
            // Any other flag sent by a client is ignored, so only these two can be toggled here.
            if (this.flag != Painting.Flag.HIDDEN && this.flag != Painting.Flag.NSFW) {
                return;
            }
            Map<ResourceLocation, Painting> paintings = ServerPaintingManager.getCustomPaintings(server);
            Painting painting = paintings.get(this.identifier);
            // Only the author or an operator may change the flags
            if (painting != null && (painting.authorUUID().equals(player.getUUID()) || player.hasPermissions(4))) {
                // The flags are copied into a new set so the stored record's own set is not
                // changed in place.
                EnumSet<Painting.Flag> flags = EnumSet.copyOf(painting.flags());
                if (this.value) {
                    flags.add(this.flag);
                } else {
                    flags.remove(this.flag);
                }
                // Only the flag set differs; every other field, including version and hash, is
                // carried over from the old record.
                painting = new Painting(painting.version(), painting.width(), painting.height(), painting.resolution(), painting.name(), painting.author(), painting.authorUUID(), painting.type(), flags, painting.hash());
                ServerPaintingManager.updatePainting(server, this.identifier, painting);
                // Broadcasting the rebuilt record keeps each client's copy of the painting's flags
                // in step with the server.
                NetworkHandler.sendToAllClients(server, new PaintingSyncPayload(this.identifier, painting));
            }
        });
    }

    @Override
    public Type<PaintingFlagPayload> type() {
        return TYPE;
    }
}
