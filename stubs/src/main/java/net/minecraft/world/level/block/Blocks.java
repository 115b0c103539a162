// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block STONE = new Block();
    public static final Block OAK_PLANKS = new Block();

    private Blocks() {}
}
