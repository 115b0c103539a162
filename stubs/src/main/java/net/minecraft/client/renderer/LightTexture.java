// Stand-in for the game's LightTexture.
package net.minecraft.client.renderer;

public interface LightTexture {
    int FULL_BRIGHT = 15728880;
}
