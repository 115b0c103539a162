// Stand-in for the game's EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

/**
 * Empty in this stub; the game's EntityRenderer is abstract and holds the render-state methods.
 */
public class EntityRenderer<T extends Entity, S extends EntityRenderState> {
}
