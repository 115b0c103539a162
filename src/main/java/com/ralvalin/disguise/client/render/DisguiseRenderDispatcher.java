/*
 * Routes a player's disguise rendering to a per-kind renderer through one shared instance. Callers
 * pass the current DisguiseProfile with the pose stack, buffer source, packed light and partial
 * tick. The dispatcher forwards these unchanged to the mob or block renderer, chosen by the kind
 * in the profile's spec.
 */
package com.ralvalin.disguise.client.render;

import com.ralvalin.disguise.data.DisguiseKind;
import com.ralvalin.disguise.data.DisguiseProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;

public final class DisguiseRenderDispatcher {
    public static final DisguiseRenderDispatcher INSTANCE = new DisguiseRenderDispatcher();

    private final MobDisguiseRenderer mobRenderer = new MobDisguiseRenderer();
    private final BlockDisguiseRenderer blockRenderer = new BlockDisguiseRenderer();

    private DisguiseRenderDispatcher() {
    }

    public void render(AbstractClientPlayer player, DisguiseProfile profile, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight, float partialTick) {
        // A null profile or a NONE spec returns before either renderer is called.
        if (profile == null || profile.spec().isNone()) {
            return;
        }

        // Kinds other than MOB and BLOCK fall through both branches and draw nothing.
        if (profile.spec().kind() == DisguiseKind.MOB) {
            mobRenderer.render(player, profile, poseStack, buffers, packedLight, partialTick);
        } else if (profile.spec().kind() == DisguiseKind.BLOCK) {
            blockRenderer.render(player, profile, poseStack, buffers, packedLight, partialTick);
        }
        // PLAYER disguises have no dedicated renderer here.
    }
}
