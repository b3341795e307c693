/*
 * Sends one payload to every player in the server's current player list, one send each, the player
 * who caused it included.
 */
package net.priridex.immersive_paintings.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class NetworkHandler {

    public static void sendToAllClients(MinecraftServer server, CustomPacketPayload payload) {
        server.getPlayerList().getPlayers().forEach(player -> ServerPlayNetworking.send(player, payload));
    }
}
