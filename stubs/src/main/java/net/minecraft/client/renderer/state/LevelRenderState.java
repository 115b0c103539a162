// Stand-in for the game's LevelRenderState.
package net.minecraft.client.renderer.state;

public record LevelRenderState(CameraRenderState getCameraRenderState) {
}
