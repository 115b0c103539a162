package com.ralvalin.disguise.gameplay;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Helper to change max health and keep current health by percentage.
 */
public final class PlayerHealthUtil {
    private PlayerHealthUtil() {}

    /**
     * Sets the base max health and scales current health by the same fraction. Example: 10 of 20
     * HP moved to a 40 max becomes 20 HP. The fraction uses the base value, so other max health
     * modifiers are not counted.
     */
    public static void setMaxHealthPreservePercent(ServerPlayer player, double newMax) {
        AttributeInstance inst = player.getAttribute(Attributes.MAX_HEALTH);
        if (inst == null) return;

        double oldMax = inst.getBaseValue();
        double oldHealth = player.getHealth();

        inst.setBaseValue(newMax);

        // Preserve percentage and clamp
        float newHealth;
        // With no positive old max there is no fraction, so current health is kept, capped at the
        // new max.
        if (oldMax <= 0) {
            newHealth = (float) Math.min(newMax, oldHealth);
        } else {
            double percentage = oldHealth / oldMax;
            newHealth = (float) Math.min(newMax, percentage * newMax);
        }
        // Never set 0; ensure at least 1 to avoid accidental death on apply
        player.setHealth(Math.max(1.0f, newHealth));
    }

    /**
     * Same as above with a fixed target of 20. Example: 30 of 40 HP becomes 15 of 20.
     */
    public static void restoreDefaultMaxHealth(ServerPlayer player) {
        AttributeInstance inst = player.getAttribute(Attributes.MAX_HEALTH);
        if (inst == null) return;

        double oldMax = inst.getBaseValue();
        double oldHealth = player.getHealth();

        double newMax = 20.0;
        inst.setBaseValue(newMax);

        float newHealth;
        if (oldMax <= 0) {
            newHealth = (float) Math.min(newMax, oldHealth);
        } else {
            double percentage = oldHealth / oldMax;
            newHealth = (float) Math.min(newMax, percentage * newMax);
        }

        // Never set 0; ensure at least 1 to avoid accidental death on apply
        player.setHealth(Math.max(1.0f, newHealth));
    }
}
