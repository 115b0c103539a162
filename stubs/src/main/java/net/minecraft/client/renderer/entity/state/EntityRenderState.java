// Stand-in for the game's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

/**
 * Holds just a few of the game's render-state fields.
 */
public class EntityRenderState {
    public int id;
    public double x;
    public double y;
    public double z;
    public float shadowRadius;
    public float shadowStrength;
}
