/*
 * Checks max health changes, which keep the current fraction of health with a floor of 1, and mob
 * profile resolution, where the box is clamped and the mob's own health is used only when a level
 * is passed.
 */
package com.ralvalin.disguise;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvalin.disguise.data.DisguiseProfile;
import com.ralvalin.disguise.data.DisguiseProfileResolver;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.example.ExampleGame;
import com.ralvalin.disguise.gameplay.PlayerHealthUtil;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on. */
class DisguiseRulesTest {
    @Test
    void healthChangesKeepTheFractionAndNeverDropBelowOne() throws Exception {
        ServerPlayer player = new ExampleGame("Steve").player("Steve");
        player.setHealth(1);
        // 1 of 20 scaled to a max of 10 would be 0.5, so the floor lifts it to 1; then 1 of 10
        // becomes 4 of 40, and finally 2 of the default 20.
        PlayerHealthUtil.setMaxHealthPreservePercent(player, 10);
        assertEquals(1.0f, player.getHealth());
        PlayerHealthUtil.setMaxHealthPreservePercent(player, 40);
        assertEquals(4.0f, player.getHealth());
        PlayerHealthUtil.restoreDefaultMaxHealth(player);
        assertEquals(2.0f, player.getHealth());
        assertEquals(20.0f, player.getMaxHealth());
    }

    @Test
    void mobProfilesClampTheBoxAndFallBackTo20HealthWithoutALevel() throws Exception {
        ServerPlayer player = new ExampleGame("Steve").player("Steve");
        DisguiseProfile golem = DisguiseProfileResolver.resolve(DisguiseSpec.mob("minecraft:iron_golem", true), player.level());
        assertEquals(1.4f, golem.standing().width());
        assertEquals(2.4f, golem.standing().height());
        // Crouching height 2.04 is 0.85 of the standing 2.4, within float rounding.
        assertEquals(2.04f, golem.crouching().height(), 1e-4);
        assertEquals(0.9f, golem.swimming().width());
        assertEquals(100.0, golem.maxHealth());
        assertEquals(20.0, DisguiseProfileResolver.resolve(DisguiseSpec.mob("minecraft:iron_golem", true)).maxHealth());
    }
}
