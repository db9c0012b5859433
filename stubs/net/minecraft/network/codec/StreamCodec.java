// Stand-in: Minecraft's StreamCodec; payloads cross the stand-in network as objects, so it does no work.
package net.minecraft.network.codec;
import com.mojang.datafixers.util.Function3;
import java.util.function.Function;
public class StreamCodec<B, V> {
    public static <B, V, T> StreamCodec<B, V> composite(StreamCodec<? super B, T> c, Function<V, T> g, Function<T, V> constructor) { return new StreamCodec<>(); }
    public static <B, V, T1, T2, T3> StreamCodec<B, V> composite(StreamCodec<? super B, T1> c1, Function<V, T1> g1, StreamCodec<? super B, T2> c2, Function<V, T2> g2,
            StreamCodec<? super B, T3> c3, Function<V, T3> g3, Function3<T1, T2, T3, V> constructor) { return new StreamCodec<>(); }
}
