// Stand-in: DataFixerUpper's Codec, to and from Gson JSON.
package com.mojang.serialization;
import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.Function;
/**
 * Decoding failures throw here, where the real Codec reports them in a DataResult.
 */
public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
    public static final Codec<Float> FLOAT = new Codec<>(JsonPrimitive::new, JsonElement::getAsFloat);
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);
    public RecordCodecBuilder<Object, A> fieldOf(String name) { return new RecordCodecBuilder<>(name, this, null); }
    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return new Codec<>(from.andThen(encoder), decoder.andThen(to)); }
    public Codec<List<A>> listOf() {
        return new Codec<>(list -> list.stream().map(encoder).collect(JsonArray::new, JsonArray::add, JsonArray::addAll), json -> json.getAsJsonArray().asList().stream().map(decoder).toList());
    }
}
