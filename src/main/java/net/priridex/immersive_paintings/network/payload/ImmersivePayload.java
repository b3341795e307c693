/*
 * Payload that handles itself given its sender and a Runner; Main passes the server's execute as
 * that Runner.
 */
package net.priridex.immersive_paintings.network.payload;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public interface ImmersivePayload extends CustomPacketPayload {
    void handle(Player player, Runner runner);

    interface Runner {
        void run(Runnable task);
    }
}
