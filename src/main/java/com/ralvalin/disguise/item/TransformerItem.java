/*
 * Turns its user into a copy of whatever the item is used on. On a player target it records their
 * scoreboard name and UUID, on any other living target that entity type's registry id, and on a
 * block the clicked block state. Every case passes hide-self true to DisguiseManager.apply. Only a
 * ServerPlayer user triggers any change; otherwise the methods still return SUCCESS.
 */
package com.ralvalin.disguise.item;

import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.gameplay.DisguiseManager;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Transformer item:
 * - Right click another player or mob to disguise as them (hide self)
 * - Right click a block to disguise as that block
 */
public class TransformerItem extends Item {

    public TransformerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (player instanceof ServerPlayer sp) {
            // Another player gives a player disguise keyed by their scoreboard name and UUID.
            if (target instanceof ServerPlayer tp) {
                DisguiseManager.apply(sp,
                        DisguiseSpec.player(tp.getScoreboardName(), tp.getUUID(), true));
                return InteractionResult.SUCCESS;
            } else {
                EntityType<?> type = target.getType();
                // The registry key becomes a namespaced string such as "minecraft:zombie" for the
                // mob spec.
                String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
                DisguiseManager.apply(sp, DisguiseSpec.mob(id, true));
                return InteractionResult.SUCCESS;
            }
        }
        // A non-server user changes nothing but still reports SUCCESS.
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Player player = ctx.getPlayer();
        if (player instanceof ServerPlayer sp) {
            // The full state at the clicked position is copied, properties included.
            BlockState state = ctx.getLevel().getBlockState(ctx.getClickedPos());
            DisguiseManager.apply(sp, DisguiseSpec.block(state, true));
            return InteractionResult.SUCCESS;
        }
        // As with entities, a client-side or absent player only returns SUCCESS.
        return InteractionResult.SUCCESS;
    }
}
