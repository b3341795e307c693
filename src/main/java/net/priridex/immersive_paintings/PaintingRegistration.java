/*
 * Turns an image into a stored, shared painting: the PNG bytes are hashed and written to the mod's
 * folder in the server directory, then the painting is recorded under an id made from the hash and
 * sent to every player. On an encoding or write failure, onError gets save_failed and null is
 * returned before anything is recorded or sent.
 */
package net.priridex.immersive_paintings;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

import net.priridex.immersive_paintings.network.NetworkHandler;
import net.priridex.immersive_paintings.network.payload.s2c.PaintingSyncPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PaintingRegistration {

    public static ResourceLocation register(ServerPlayer player, BufferedImage image, Painting metadata, Consumer<String> onError) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        String hash;
        try {
            // The PNG's MD5, as a name-based UUID, names its file and the painting.
            ImageIO.write(image, "png", png);
            hash = UUID.nameUUIDFromBytes(png.toByteArray()).toString();
            // Equal PNG bytes reuse one hash, one file and one map entry; a plain file named like
            // the folder makes createDirectories throw.
            Files.write(Files.createDirectories(player.getServer().getServerDirectory().resolve(Main.MOD_ID)).resolve(hash + ".png"), png.toByteArray());
        } catch (IOException e) {
            onError.accept("save_failed");
            return null;
        }
        ResourceLocation identifier = Main.locate(hash);
        // Only the hash differs from the given metadata.
        Painting painting = new Painting(metadata.version(), metadata.width(), metadata.height(), metadata.resolution(), metadata.name(), metadata.author(), metadata.authorUUID(), metadata.type(), metadata.flags(), hash);
        ServerPaintingManager.updatePainting(player.getServer(), identifier, painting);
        NetworkHandler.sendToAllClients(player.getServer(), new PaintingSyncPayload(identifier, painting));
        return identifier;
    }
}
