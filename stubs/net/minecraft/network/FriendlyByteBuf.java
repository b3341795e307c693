// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(ByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

    public FriendlyByteBuf writeUtf(String s) {
        // Length as a four-byte int, not Minecraft's VarInt.
        writeInt(ByteBufUtil.utf8Bytes(s));
        writeCharSequence(s, UTF_8);
        return this;
    }

    public String readUtf() { return readCharSequence(readInt(), UTF_8).toString(); }
}
