// Stand-in for the game's MobEffects.
package net.minecraft.world.effect;

public interface MobEffects {
    MobEffect GLOWING = new MobEffect();
}
