// Stand-in for the loader's RenderPlayerEvent; Pre is fired before a player is drawn and may be cancelled.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderPlayerEvent<T> extends Event {
    private final AvatarRenderState renderState;
    private final float partialTick;
    private final PoseStack poseStack;
    private final SubmitNodeCollector collector;

    /**
     * Carries no renderer and no packed light, unlike the loader's event.
     */
    protected RenderPlayerEvent(AvatarRenderState renderState, float partialTick, PoseStack poseStack, SubmitNodeCollector collector) {
        this.renderState = renderState;
        this.partialTick = partialTick;
        this.poseStack = poseStack;
        this.collector = collector;
    }

    public AvatarRenderState getRenderState() { return renderState; }
    public float getPartialTick() { return partialTick; }
    public PoseStack getPoseStack() { return poseStack; }
    public SubmitNodeCollector getSubmitNodeCollector() { return collector; }

    public static class Pre<T> extends RenderPlayerEvent<T> implements ICancellableEvent {
        public Pre(AvatarRenderState renderState, float partialTick, PoseStack poseStack, SubmitNodeCollector collector) {
            super(renderState, partialTick, poseStack, collector);
        }
    }
}
