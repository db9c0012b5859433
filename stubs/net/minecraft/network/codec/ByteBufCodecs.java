// Stand-in: Minecraft's ByteBufCodecs (see StreamCodec).
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>();
    StreamCodec<ByteBuf, Float> FLOAT = new StreamCodec<>();
    StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>();
}
