/*
 * Entity holding a painting id as its motive; when a server player uses it, PaintingImports may
 * import the held item.
 */
package net.priridex.immersive_paintings.entity;

import net.priridex.immersive_paintings.compat.PaintingImports;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ImmersivePaintingEntity extends Entity {
    /**
     * Null until an import sets it.
     */
    private ResourceLocation motive;

    public ResourceLocation getMotive() {
        return motive;
    }

    public void setMotive(ResourceLocation motive) {
        this.motive = motive;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        boolean imported = player instanceof ServerPlayer serverPlayer && PaintingImports.interact(this, serverPlayer, hand);
        // Without an import, falls back to Entity's result; non-server players never reach
        // PaintingImports because && short-circuits.
        return imported ? InteractionResult.SUCCESS : super.interact(player, hand);
    }
}
