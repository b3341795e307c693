// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final Path directory = Files.createTempDirectory("server");
    private final PlayerList players = new PlayerList(new ArrayList<>());
    private final ServerLevel overworld = new ServerLevel(new DimensionDataStorage());

    public MinecraftServer() throws IOException {}

    public Path getServerDirectory() { return directory; }

    public PlayerList getPlayerList() { return players; }

    public ServerLevel overworld() { return overworld; }

    /**
     * Runs the task at once on the caller; Minecraft's server runs it on its main thread.
     */
    public void execute(Runnable task) { task.run(); }

    public record PlayerList(List<ServerPlayer> getPlayers) {}

    public record ServerLevel(DimensionDataStorage getDataStorage) {}
}
