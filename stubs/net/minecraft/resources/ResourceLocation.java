// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final StreamCodec<FriendlyByteBuf, ResourceLocation> STREAM_CODEC = buf -> parse(buf.readUtf());

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    /**
     * A colonless id throws here; Minecraft assumes the minecraft namespace.
     */
    public static ResourceLocation parse(String id) { return new ResourceLocation(id.split(":")[0], id.split(":")[1]); }

    @Override
    public String toString() { return getNamespace + ":" + getPath; }
}
