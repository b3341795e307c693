// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import java.util.function.*;

import io.netty.buffer.ByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = ByteBuf::readBoolean;

    /**
     * Reads a four-byte int, not Minecraft's VarInt.
     */
    public static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) { return buf -> byId.apply(buf.readInt()); }
}
