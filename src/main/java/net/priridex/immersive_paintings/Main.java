/*
 * Sets up networking when the mod starts: it registers the flag payload's codec for
 * client-to-server play, then a global receiver that hands each decoded payload its sender and the
 * server's execute method as the runner for its work.
 */
package net.priridex.immersive_paintings;

import net.priridex.immersive_paintings.network.payload.c2s.PaintingFlagPayload;
import net.minecraft.resources.ResourceLocation;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class Main implements ModInitializer {
    public static final String MOD_ID = "immersive_paintings";

    /**
     * For example, locate("painting_sync") gives immersive_paintings:painting_sync.
     */
    public static ResourceLocation locate(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playC2S().register(PaintingFlagPayload.TYPE, PaintingFlagPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(PaintingFlagPayload.TYPE, (payload, context) -> payload.handle(context.player(), context.server()::execute));
    }
}
