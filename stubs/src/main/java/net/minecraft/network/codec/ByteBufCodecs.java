// Stand-in for the game's ByteBufCodecs: length-prefixed UTF-8 strings and booleans.
package net.minecraft.network.codec;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    /**
     * Uses a four-byte length; the game's uses a VarInt.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(
            (buf, value) -> buf.writeInt(value.getBytes(UTF_8).length).writeBytes(value.getBytes(UTF_8)),
            buf -> buf.readCharSequence(buf.readInt(), UTF_8).toString());
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
}
