/*
 * Describes which disguise a player wears and carries it over the network. Each factory fills only
 * its own kind's fields and leaves the others null. resolveEntityType and resolveBlock turn the
 * stored id or state back into game objects. STREAM_CODEC writes the kind name, then each optional
 * field behind a presence flag, and decode must read them back in exactly the same order.
 */
package com.ralvalin.disguise.data;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record DisguiseSpec(DisguiseKind kind, String mobId, BlockState blockState, boolean hideSelf,
                            String playerName, UUID playerUuid) {
    /**
     * hideSelf is true and every other field null. isNone tests only the kind, so any spec of NONE
     * kind counts, not just this instance.
     */
    public static final DisguiseSpec NONE = new DisguiseSpec(DisguiseKind.NONE, null, null, true, null, null);

    public static final StreamCodec<RegistryFriendlyByteBuf, DisguiseSpec> STREAM_CODEC = StreamCodec.of(
            DisguiseSpec::encode,
            DisguiseSpec::decode);

    /**
     * The id is stored as given; the transform command passes the namespaced form so
     * resolveEntityType can match it.
     */
    public static DisguiseSpec mob(String id, boolean hideSelf) {
        return new DisguiseSpec(DisguiseKind.MOB, id, null, hideSelf, null, null);
    }

    public static DisguiseSpec block(BlockState state, boolean hideSelf) {
        return new DisguiseSpec(DisguiseKind.BLOCK, null, state, hideSelf, null, null);
    }

    public static DisguiseSpec player(String playerName, UUID playerUuid, boolean hideSelf) {
        return new DisguiseSpec(DisguiseKind.PLAYER, null, null, hideSelf, playerName, playerUuid);
    }

    public boolean isNone() {
        return kind == DisguiseKind.NONE;
    }

    /**
     * Scans the entity registry for a key whose string equals mobId, such as minecraft:pig. It
     * returns null for a null id or no match, and a bare id like pig never matches because key
     * strings always include a namespace.
     */
    public EntityType<?> resolveEntityType() {
        if (mobId == null) {
            return null;
        }
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            String key = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
            if (mobId.equals(key)) {
                return type;
            }
        }
        return null;
    }

    public Block resolveBlock() {
        return blockState == null ? null : blockState.getBlock();
    }

    // Each optional field is written as a presence flag followed by its value
    private static void encode(RegistryFriendlyByteBuf buf, DisguiseSpec spec) {
        // The kind travels as its enum name, and decode's valueOf throws for a name the receiver's
        // enum lacks.
        ByteBufCodecs.STRING_UTF8.encode(buf, spec.kind.name());
        ByteBufCodecs.BOOL.encode(buf, spec.mobId != null);
        if (spec.mobId != null) {
            ByteBufCodecs.STRING_UTF8.encode(buf, spec.mobId);
        }
        ByteBufCodecs.BOOL.encode(buf, spec.blockState != null);
        if (spec.blockState != null) {
            // The state is reduced to its block's registry id string.
            String blockId = BuiltInRegistries.BLOCK.getKey(spec.blockState.getBlock()).toString();
            ByteBufCodecs.STRING_UTF8.encode(buf, blockId);
        }
        ByteBufCodecs.BOOL.encode(buf, spec.hideSelf);
        ByteBufCodecs.BOOL.encode(buf, spec.playerName != null);
        if (spec.playerName != null) {
            ByteBufCodecs.STRING_UTF8.encode(buf, spec.playerName);
        }
        ByteBufCodecs.BOOL.encode(buf, spec.playerUuid != null);
        if (spec.playerUuid != null) {
            // The UUID is written as its standard string form and parsed back with
            // UUID.fromString.
            ByteBufCodecs.STRING_UTF8.encode(buf, spec.playerUuid.toString());
        }
    }

    private static DisguiseSpec decode(RegistryFriendlyByteBuf buf) {
        // Fields are read in encode's order: kind, mobId, blockState, hideSelf, playerName,
        // playerUuid.
        DisguiseKind kind = DisguiseKind.valueOf(ByteBufCodecs.STRING_UTF8.decode(buf));
        String mobId = null;
        if (ByteBufCodecs.BOOL.decode(buf)) {
            mobId = ByteBufCodecs.STRING_UTF8.decode(buf);
        }
        BlockState blockState = null;
        if (ByteBufCodecs.BOOL.decode(buf)) {
            String blockId = ByteBufCodecs.STRING_UTF8.decode(buf);
            // Only the block id is sent, so the default state is restored
            for (Block block : BuiltInRegistries.BLOCK) {
                String key = BuiltInRegistries.BLOCK.getKey(block).toString();
                // An id the receiver doesn't know leaves blockState null, even though the flag
                // said a value was present.
                if (blockId.equals(key)) {
                    blockState = block.defaultBlockState();
                    break;
                }
            }
        }
        boolean hideSelf = ByteBufCodecs.BOOL.decode(buf);
        String playerName = null;
        if (ByteBufCodecs.BOOL.decode(buf)) {
            playerName = ByteBufCodecs.STRING_UTF8.decode(buf);
        }
        UUID playerUuid = null;
        if (ByteBufCodecs.BOOL.decode(buf)) {
            playerUuid = UUID.fromString(ByteBufCodecs.STRING_UTF8.decode(buf));
        }
        return new DisguiseSpec(kind, mobId, blockState, hideSelf, playerName, playerUuid);
    }

    @Override
    public String toString() {
        // Gives the text used to describe the disguise: a MOB spec with a null id prints null via
        // Objects.toString, and a PLAYER spec prints player: followed by the name.
        return switch (kind) {
            case NONE -> "none";
            case MOB -> Objects.toString(mobId);
            case BLOCK -> BuiltInRegistries.BLOCK.getKey(blockState.getBlock()).toString();
            case PLAYER -> "player:" + playerName;
        };
    }
}
