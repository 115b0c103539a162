// Stand-in for the loader's AttachmentType and its builder: a default value and an optional sync codec.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    public final Supplier<T> defaultValue;
    public StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

    private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

    public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue); }
    public AttachmentType<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { syncCodec = codec; return this; }
    public AttachmentType<T> build() { return this; }
}
