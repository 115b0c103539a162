// Stand-in for the game's LivingEntityRenderer: extract copies position and rotations (and a player's
// skin), submit records the model drawn in the collector.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> {
    private final EntityType<?> type;

    public LivingEntityRenderer(EntityType<?> type) { this.type = type; }

    @SuppressWarnings("unchecked")
    public S createRenderState() { return (S) (type == EntityType.PLAYER ? new AvatarRenderState() : new LivingEntityRenderState()); }

    /**
     * partialTick is ignored here, while the game interpolates position and rotations between old
     * and current values by it.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
        state.id = entity.getId();
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.yRot = entity.getYRot();
        state.xRot = entity.getXRot();
        state.bodyRot = entity.yBodyRot;
        state.shadowRadius = type.getDimensions().width() / 2;
        state.shadowStrength = 1.0f;
        if (state instanceof AvatarRenderState avatar && entity instanceof AbstractClientPlayer player) avatar.skin = player.getSkin();
    }

    /**
     * Only records a text line; the game's submits the model for drawing.
     */
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        String model = state instanceof AvatarRenderState avatar ? "player model with " + avatar.skin : EntityType.getKey(type).toString();
        collector.submitted.add(model + " at " + poseStack.translation().add(state.x, state.y, state.z) + " facing " + state.bodyRot);
    }
}
