// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;

public class Entity {
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
