// Stand-in for the game's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LevelRenderState;

public record GameRenderer(LevelRenderState getLevelRenderState) {
}
