// Stand-in for the game's UseOnContext: who right-clicked which block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record UseOnContext(Player getPlayer, InteractionHand hand, BlockPos getClickedPos) {
    public Level getLevel() { return getPlayer.level(); }
}
