// Stand-in: DataFixerUpper's RecordCodecBuilder; a record is a JSON object.
package com.mojang.serialization.codecs;
import com.google.gson.*;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import java.util.function.*;
public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return new RecordCodecBuilder<>(name, codec, getter); }
    /**
     * A missing key passes null to the field decoder and throws, where the real builder returns a
     * decode error.
     */
    F read(JsonElement json) { return codec.decoder().apply(json.getAsJsonObject().get(name)); }
    JsonElement write(O value) { return codec.encoder().apply(getter.apply(value)); }
    static <O> Codec<O> codec(Function<JsonElement, O> decoder, RecordCodecBuilder<O, ?>... fields) {
        return new Codec<>(value -> {
            JsonObject json = new JsonObject();
            for (RecordCodecBuilder<O, ?> field : fields) json.add(field.name, field.write(value));
            return json;
        }, decoder);
    }
    public static class Instance<O> {
        public <A, B> BiFunction<Instance<O>, BiFunction<A, B, O>, Codec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (instance, constructor) -> codec(json -> constructor.apply(a.read(json), b.read(json)), a, b);
        }
        public <A, B, C> BiFunction<Instance<O>, Function3<A, B, C, O>, Codec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (instance, constructor) -> codec(json -> constructor.apply(a.read(json), b.read(json), c.read(json)), a, b, c);
        }
    }
}
