// Stand-in for the game's RenderBuffers.
package net.minecraft.client.renderer;

public record RenderBuffers(MultiBufferSource bufferSource) {
}
