// Stand-in for the loader's AttachmentType: a default value and an optional sync codec.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    public final Supplier<T> defaultValue;
    public final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

    private AttachmentType(Supplier<T> defaultValue, StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec) {
        this.defaultValue = defaultValue;
        this.syncCodec = syncCodec;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { syncCodec = codec; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, syncCodec); }
    }
}
