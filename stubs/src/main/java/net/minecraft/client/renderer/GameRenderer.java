// Stand-in for the game's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.LevelRenderState;

public class GameRenderer {
    private final LevelRenderState levelRenderState = new LevelRenderState();

    public LevelRenderState getLevelRenderState() { return levelRenderState; }
}
