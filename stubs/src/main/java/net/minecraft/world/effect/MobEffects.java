// Stand-in for the game's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect GLOWING = new MobEffect();

    private MobEffects() {}
}
