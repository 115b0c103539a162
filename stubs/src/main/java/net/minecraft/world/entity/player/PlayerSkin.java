// Stand-in for the game's PlayerSkin: the skin texture's id.
package net.minecraft.world.entity.player;

public record PlayerSkin(String texture) {
}
