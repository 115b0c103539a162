/*
 * Is the target of the dispatcher's MOB branch. It takes the same arguments the dispatcher
 * forwards and leaves the pose stack and buffers untouched.
 */
package com.ralvalin.disguise.client.render;

import com.ralvalin.disguise.data.DisguiseProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;

public final class MobDisguiseRenderer {
    public void render(AbstractClientPlayer player, DisguiseProfile profile, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight, float partialTick) {
        // Intentionally renders nothing.
    }
}
