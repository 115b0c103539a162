package com.ralvalin.disguise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvalin.disguise.data.DisguiseSettings;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.example.ExampleGame;
import com.ralvalin.disguise.gameplay.DisguiseUtil;
import com.ralvalin.disguise.registry.ModAttachments;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DisguiseJobsTest {
    private ExampleGame game;
    private ServerPlayer steve;

    @BeforeEach
    void openWorld() throws Exception {
        DisguiseSettings.matchHitboxes = DisguiseSettings.matchEyeline = DisguiseSettings.matchHealth = true;
        game = new ExampleGame("Steve", "Alex");
        steve = game.player("Steve");
    }

    @Test
    void transformToMobReachesClientAndRefusesOtherIds() {
        steve.setHealth(10);
        game.command("/transform Steve cow");
        assertEquals(DisguiseSpec.mob("minecraft:cow", true), DisguiseUtil.getSpec(ExampleGame.client(steve)));
        assertEquals(10.0f, steve.getMaxHealth());
        assertEquals(5.0f, steve.getHealth());
        assertTrue(steve.hasEffect(MobEffects.GLOWING));
        assertNull(steve.getCustomName());

        game.command("/transform Steve arrow");
        game.command("/transform Steve nosuch");
        assertEquals(List.of("Applied mob disguise minecraft:cow", "That entity type is not a living entity.",
                "Unknown disguise target: nosuch"), game.source.messages);
        assertEquals("minecraft:cow", steve.getData(ModAttachments.DISGUISE).mobId());
        assertEquals(10.0f, steve.getMaxHealth());
    }
}
