/*
 * Holds a resolved disguise: its spec, the mob type or block state it was resolved to, a hitbox
 * per pose, max health, render scale and render offset, all as built by DisguiseProfileResolver.
 */
package com.ralvalin.disguise.data;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public record DisguiseProfile(
        DisguiseSpec spec,
        EntityType<?> mobType,
        BlockState blockState,
        EntityDimensions standing,
        EntityDimensions crouching,
        EntityDimensions swimming,
        double maxHealth,
        float renderScale,
        Vec3 renderOffset) {
}
