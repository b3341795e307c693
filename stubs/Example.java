// Example host run: a canvas becomes a painting, then a client's bytes flag it NSFW.
import java.util.*;

import net.priridex.immersive_paintings.Main;
import net.priridex.immersive_paintings.entity.ImmersivePaintingEntity;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class Example {
    public static void main(String[] args) throws Exception {
        new Main().onInitialize();
        var author = new ServerPlayer(new MinecraftServer());
        var other = new ServerPlayer(author.getServer());
        var pixels = BuiltInRegistries.DATA_COMPONENT_TYPE.register("xercapaint:canvas_pixels", new DataComponentType<>());
        var canvas = BuiltInRegistries.ITEM.register("xercapaint:item_canvas", new ItemStack.Item());
        author.itemInHand = new ItemStack(canvas, Map.of(pixels, Collections.nCopies(256, 0x3366CC)));
        var entity = new ImmersivePaintingEntity();
        entity.interact(author, InteractionHand.MAIN_HAND);
        // Flag 1 (NSFW) set to true.
        var packet = new FriendlyByteBuf().writeUtf("immersive_paintings:painting_flag").writeUtf(entity.getMotive().toString());
        // The buffer holds, in order, the channel id, the entity's motive id, flag index 1 and the
        // value true, and it is received as sent by the author.
        ServerPlayNetworking.receive(author, (FriendlyByteBuf) packet.writeInt(1).writeBoolean(true));
        System.out.println("Motive: " + entity.getMotive() + "\nOther player received: " + other.received);
    }
}
