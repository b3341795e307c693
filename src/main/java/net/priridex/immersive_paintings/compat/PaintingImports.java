/*
 * Lets a player turn a painting entity into an imported painting by interacting with it while
 * holding a supported item. The importers are asked in list order, and the first non-null Result
 * is turned into Painting metadata and registered under the player. If registration yields an
 * identifier, that identifier becomes the entity's motive.
 */
package net.priridex.immersive_paintings.compat;

import java.util.EnumSet;
import java.util.List;

import net.priridex.immersive_paintings.Painting;
import net.priridex.immersive_paintings.PaintingRegistration;
import net.priridex.immersive_paintings.entity.ImmersivePaintingEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class PaintingImports {

    /**
     * Order matters: the first importer that recognises the held item wins, and later ones are not
     * asked.
     */
    private static final List<PaintingImporter> IMPORTERS = List.of(new JoyOfPaintingCompat(), new ZetterCompat());

    public static boolean interact(ImmersivePaintingEntity self, ServerPlayer player, InteractionHand hand) {
        ItemStack item = player.getItemInHand(hand);
        for (PaintingImporter importer : IMPORTERS) {
            PaintingImporter.Result result = importer.read(item, player);
            if (result != null) {
                // Size in units is pixel size divided by resolution, so a 64x32 image at
                // resolution 16 gives 4 by 2. Flags start empty and the owner is the interacting
                // player.
                Painting metadata = new Painting(
                        result.image().getWidth() / result.resolution(),
                        result.image().getHeight() / result.resolution(),
                        result.resolution(),
                        result.name(),
                        result.author(),
                        player.getUUID(),
                        result.type(),
                        EnumSet.noneOf(Painting.Flag.class),
                        "");
                // Registration errors are shown to the player as a translated message whose key
                // ends with the error text. A null identifier leaves the entity's motive
                // unchanged.
                ResourceLocation identifier = PaintingRegistration.register(player, result.image(), metadata, error -> player.displayClientMessage(Component.translatable("immersive_paintings.error." + error), true));
                if (identifier != null) {
                    self.setMotive(identifier);
                }
                // Returns true once any importer matched, even if registration failed, so the
                // interaction still counts as handled.
                return true;
            }
        }
        return false;
    }
}
