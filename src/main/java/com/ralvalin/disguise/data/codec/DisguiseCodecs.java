/*
 * Defines how disguise data is serialized. The kind is stored as a lowercase string, and a spec is
 * stored as a map with a required kind key and five optional keys.
 */
package com.ralvalin.disguise.data.codec;

import com.ralvalin.disguise.data.DisguiseKind;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.world.level.block.state.BlockState;

public final class DisguiseCodecs {
    private DisguiseCodecs() {}

    /**
     * Decoding upper-cases the text before Enum.valueOf, so "mob" becomes MOB. Any name with no
     * matching constant makes valueOf throw IllegalArgumentException.
     */
    public static final Codec<DisguiseKind> DISGUISE_KIND_CODEC =
            Codec.STRING.xmap(s -> DisguiseKind.valueOf(s.toUpperCase()), k -> k.name().toLowerCase());

    /**
     * The field order here must match the DisguiseSpec constructor's parameter order. A missing
     * hide_self decodes as true, and the UUID is stored in its string form.
     */
    public static final MapCodec<DisguiseSpec> DISGUISE_SPEC_CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                DISGUISE_KIND_CODEC.fieldOf("kind").forGetter(DisguiseSpec::kind),
                Codec.STRING.optionalFieldOf("mob_id", null).forGetter(DisguiseSpec::mobId),
                BlockState.CODEC.optionalFieldOf("block_state", null).forGetter(DisguiseSpec::blockState),
                Codec.BOOL.optionalFieldOf("hide_self", true).forGetter(DisguiseSpec::hideSelf),
                Codec.STRING.optionalFieldOf("player_name", null).forGetter(DisguiseSpec::playerName),
                Codec.STRING.xmap(UUID::fromString, UUID::toString)
                    .optionalFieldOf("player_uuid", null).forGetter(DisguiseSpec::playerUuid)
            ).apply(instance, DisguiseSpec::new)
    );
}
