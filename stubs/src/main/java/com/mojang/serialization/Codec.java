// Stand-in for DataFixerUpper's Codec: writes a value to JSON (gson) and reads it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Objects;
import java.util.function.Function;

public interface Codec<A> {
    JsonElement encode(A input);

    A decode(JsonElement input);

    Codec<String> STRING = of(JsonPrimitive::new, json -> primitive(json, true).getAsString());
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> primitive(json, false).getAsBoolean());

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A input) { return encoder.apply(input); }
            public A decode(JsonElement input) { return decoder.apply(input); }
        };
    }

    private static JsonPrimitive primitive(JsonElement json, boolean string) {
        if (json instanceof JsonPrimitive p && (string ? p.isString() : p.isBoolean())) return p;
        throw new IllegalArgumentException("Not a " + (string ? "string" : "boolean") + ": " + json);
    }

    /**
     * The ops argument is ignored here and gson JSON is always produced, whereas DataFixerUpper's
     * encodeStart and parse work in whatever format the given ops describe.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A input) { return DataResult.of(() -> encode(input)); }
    default DataResult<A> parse(JsonOps ops, JsonElement input) { return DataResult.of(() -> decode(input)); }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((a, out) -> out.add(name, encode(a)), in -> {
            if (!in.has(name)) throw new IllegalArgumentException("No key " + name + " in " + in);
            return decode(in.get(name));
        });
    }

    /** A missing field reads as the default, and a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>((a, out) -> {
            if (!Objects.equals(a, defaultValue)) out.add(name, encode(a));
        }, in -> in.has(name) ? decode(in.get(name)) : defaultValue);
    }
}
