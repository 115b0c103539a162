/*
 * Draws a block disguise on the client: the profile's block state is drawn as one block with the
 * caller's light and no overlay, shifted by the profile's render offset.
 */
package com.ralvalin.disguise.client.render;

import com.ralvalin.disguise.data.DisguiseProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.phys.Vec3;

public final class BlockDisguiseRenderer {
    /**
     * Draws the profile's block state at its render offset. A profile without a block state draws
     * nothing.
     */
    public void render(AbstractClientPlayer player, DisguiseProfile profile, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight, float partialTick) {
        if (profile.blockState() == null) {
            return;
        }
        Vec3 offset = profile.renderOffset();
        // Pushing before the translate and popping after the draw keeps the offset from carrying
        // into whatever the caller draws next on the same stack.
        poseStack.pushPose();
        poseStack.translate(offset.x(), offset.y(), offset.z());
        Minecraft.getInstance().getBlockRenderer()
                .renderSingleBlock(profile.blockState(), poseStack, buffers, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }
}
