// Stand-in for the game's client: its level, local player, options and renderers.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;

public class Minecraft {
    /**
     * One client is built when this class loads; level and player stay null until code sets them,
     * as no world is joined.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public AbstractClientPlayer player;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer(new LevelRenderState(new CameraRenderState()));
    private final RenderBuffers renderBuffers = new RenderBuffers(new MultiBufferSource());
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
