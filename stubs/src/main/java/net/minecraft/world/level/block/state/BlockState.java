// Stand-in for the game's BlockState; its codec writes the block's registry id.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockState {
    /**
     * The game's codec encodes the block name plus properties, not a bare string.
     */
    public static final Codec<BlockState> CODEC = Codec.STRING.xmap(BlockState::byId, BlockState::toString);
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(block)); }

    private static BlockState byId(String id) {
        Block block = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(id));
        if (block == null) throw new IllegalArgumentException("Unknown block: " + id);
        return block.defaultBlockState();
    }
}
