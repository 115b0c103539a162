// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public ItemStack copy() { return this == EMPTY ? EMPTY : new ItemStack(getItem); }
}
