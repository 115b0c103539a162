// Stand-in for DataFixerUpper's MapCodec: writes fields into a JSON object and reads them back.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record MapCodec<A>(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }

    public Codec<A> codec() {
        return Codec.of(a -> {
            JsonObject out = new JsonObject();
            encoder.accept(a, out);
            return out;
        }, json -> decoder.apply(json.getAsJsonObject()));
    }
}
