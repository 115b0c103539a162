/*
 * Poses a proxy entity as a copy of a player so it can be rendered in the player's place, copying
 * position, rotation, pose flags, animation timers, health and each equipment slot.
 */
package com.ralvalin.disguise.client;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ProxyStateCopier {
    private ProxyStateCopier() {
    }

    public static void copy(AbstractClientPlayer player, LivingEntity proxy) {
        proxy.setPos(player.getX(), player.getY(), player.getZ());
        // The old position is set equal to the new one, so interpolation starts and ends at the
        // player's spot instead of gliding from where the pooled proxy last stood.
        proxy.xOld = player.getX();
        proxy.yOld = player.getY();
        proxy.zOld = player.getZ();

        proxy.setYRot(player.getYRot());
        proxy.setXRot(player.getXRot());
        // The previous rotations match the current ones for the same reason.
        proxy.yRotO = player.getYRot();
        proxy.xRotO = player.getXRot();

        // Match body and head rotation to the player.
        proxy.yBodyRot = player.yBodyRot;
        proxy.yBodyRotO = player.yBodyRot;
        proxy.yHeadRot = player.yHeadRot;
        proxy.yHeadRotO = player.yHeadRot;

        proxy.setPose(player.getPose());
        proxy.setOnGround(player.onGround());
        // The proxy is made visible whatever flag it carried before.
        proxy.setInvisible(false);
        proxy.setShiftKeyDown(player.isShiftKeyDown());
        proxy.setSprinting(player.isSprinting());
        proxy.setSwimming(player.isSwimming());

        proxy.tickCount = player.tickCount;
        proxy.hurtTime = player.hurtTime;
        proxy.deathTime = player.deathTime;
        proxy.swinging = player.swinging;
        proxy.swingTime = player.swingTime;
        proxy.setDeltaMovement(player.getDeltaMovement());
        // Health is floored at 1, so a player at 0.0 or 0.5 gives the proxy 1.0.
        proxy.setHealth(Math.max(1.0F, player.getHealth()));

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Each stack is copied, so the proxy holds its own ItemStack objects rather than the
            // player's.
            proxy.setItemSlot(slot, player.getItemBySlot(slot).copy());
        }

    }
}
