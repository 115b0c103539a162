// Stand-in for the game's EntityRenderDispatcher: a living renderer for a living entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
    public EntityRenderer<?, ?> getRenderer(Entity entity) {
        return entity instanceof LivingEntity ? new LivingEntityRenderer<>(entity.getType()) : new EntityRenderer<>();
    }
}
