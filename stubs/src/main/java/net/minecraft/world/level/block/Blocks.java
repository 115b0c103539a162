// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

public interface Blocks {
    Block STONE = new Block();
    Block OAK_PLANKS = new Block();
}
