// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public ItemStack itemInHand = new ItemStack(null, Map.of());
    public Component message;
    public int permissionLevel;
    protected MinecraftServer server;
    private final UUID uuid = UUID.randomUUID();

    public MinecraftServer getServer() { return server; }

    public UUID getUUID() { return uuid; }

    public boolean hasPermissions(int level) { return permissionLevel >= level; }

    /**
     * Ignores the hand; Minecraft returns the main or off hand item.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return itemInHand; }

    public void displayClientMessage(Component message, boolean overlay) { this.message = message; }

    public Random getRandom() { return new Random(); }

    /**
     * Null here, unlike Minecraft's registry access.
     */
    public Object registryAccess() { return null; }
}
