/*
 * Runs each user-facing job end to end through ExampleGame, in a fresh game per test, with Steve
 * as the operator at (0, 64, 0) and Alex at (3, 64, 0). Most checks read the spec back from a
 * player's client copy, so they also confirm that the spec reached the client.
 */
package com.ralvalin.disguise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvalin.disguise.client.ProxyEntityPool;
import com.ralvalin.disguise.data.DisguiseKind;
import com.ralvalin.disguise.data.DisguiseSettings;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.data.codec.DisguiseCodecs;
import com.ralvalin.disguise.example.ExampleGame;
import com.ralvalin.disguise.example.ExampleGame.Frame;
import com.ralvalin.disguise.gameplay.DisguiseUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test for each job, run through the mod as the example joins it. */
class DisguiseJobsTest {
    private ExampleGame game;
    private ServerPlayer steve;
    private ServerPlayer alex;

    @BeforeEach
    void openWorld() throws Exception {
        // The settings are static and some tests switch them off with /set, so all three are
        // turned back on before each test.
        DisguiseSettings.matchHitboxes = DisguiseSettings.matchEyeline = DisguiseSettings.matchHealth = true;
        // Third-person view lets the local player's frames draw; one test later switches to first
        // person and sees Steve's frame cancelled.
        Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_BACK);
        game = new ExampleGame("Steve", "Alex");
        steve = game.player("Steve");
        alex = game.player("Alex");
    }

    private DisguiseSpec clientSpec(ServerPlayer player) {
        return DisguiseUtil.getSpec(ExampleGame.client(player));
    }

    @Test
    void loadingFillsTheToolsTabAndRegistersOperatorCommands() {
        assertEquals(List.of("disguise:transformer"), ExampleGame.buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(), ExampleGame.buildTab(CreativeModeTabs.COMBAT));
        CommandDispatcher<CommandSourceStack> dispatcher = game.server.getCommands().getDispatcher();
        // Permission level 0 fails each command's requirement, so execution throws a syntax error
        // instead of running.
        CommandSourceStack notOperator = new CommandSourceStack(alex, 0);
        for (String command : List.of("transform Steve cow", "reset Steve", "set matchHealth false")) {
            assertTrue(dispatcher.getRoot().getChild(command.split(" ")[0]) != null, command);
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(command, notOperator), command);
        }
        assertTrue(clientSpec(steve).isNone());
        assertTrue(DisguiseSettings.matchHealth);
    }

    @Test
    void transformToMobReachesClientAndRefusesOtherIds() {
        // This is half of the default 20, so the cow's maximum of 10 keeps the same fraction and
        // gives 5.
        steve.setHealth(10);
        game.command("/transform Steve cow");
        assertEquals(DisguiseSpec.mob("minecraft:cow", true), clientSpec(steve));
        assertEquals(10.0f, steve.getMaxHealth());
        assertEquals(5.0f, steve.getHealth());
        assertTrue(steve.hasEffect(MobEffects.GLOWING));
        assertNull(steve.getCustomName());

        // Neither command changes the cow disguise or its max health of 10: an arrow is not a
        // living entity, and nosuch is not a known id. Each one only adds a message.
        game.command("/transform Steve arrow");
        game.command("/transform Steve nosuch");
        assertEquals(List.of("Applied mob disguise minecraft:cow", "That entity type is not a living entity.",
                "Unknown disguise target: nosuch"), game.source.messages);
        assertEquals(DisguiseSpec.mob("minecraft:cow", true), clientSpec(steve));
        assertEquals(10.0f, steve.getMaxHealth());
    }

    @Test
    void transformToBlock() {
        // The @a selector disguises every player, so Alex is disguised too; a block disguise keeps
        // max health at 20 but still adds glowing.
        game.command("/transform @a oak_planks false");
        assertEquals(DisguiseSpec.block(Blocks.OAK_PLANKS.defaultBlockState(), false), clientSpec(alex));
        assertEquals(20.0f, alex.getMaxHealth());
        assertTrue(alex.hasEffect(MobEffects.GLOWING));
    }

    @Test
    void transformToPlayerWearsTheTargetsName() {
        // The trailing false is the flag stored in the spec; the disguised player's custom name
        // becomes the target's name and is shown.
        game.command("/transform Steve player Alex false");
        assertEquals(DisguiseSpec.player("Alex", alex.getUUID(), false), clientSpec(steve));
        assertEquals("Alex", steve.getCustomName().getString());
        assertTrue(steve.isCustomNameVisible());
    }

    @Test
    void resetRestoresDefaults() {
        game.command("/transform Steve player Alex");
        game.command("/transform Steve cow");
        // 5 of the cow's 10 is half, and reset keeps that half of the default 20, which gives 10.
        steve.setHealth(5);
        game.command("/reset Steve");
        assertTrue(clientSpec(steve).isNone());
        assertEquals(20.0f, steve.getMaxHealth());
        assertEquals(10.0f, steve.getHealth());
        assertNull(steve.getCustomName());
    }

    @Test
    void setChangesSettingsAndSuggestsThem() {
        game.command("/transform Steve iron_golem");
        // Turning matchHealth off puts the golem-disguised Steve back to 20 max health at once,
        // without a new transform.
        game.command("/set matchHealth false");
        assertEquals(20.0f, steve.getMaxHealth());
        game.command("/set nosuch true");
        assertEquals("Unknown setting: nosuch", game.source.messages.get(game.source.messages.size() - 1));
        // The builder starts after "set " with nothing typed, so every setting name is suggested,
        // in the order the command offers them.
        assertEquals(List.of("matchHitboxes", "matchEyeline", "matchHealth"), game.server.getCommands().getDispatcher()
                .getRoot().getChild("set").getChild("setting").listSuggestions(null, new SuggestionsBuilder("set ", 4)).join());
    }

    @Test
    void transformerDisguisesAsTheClickedPlayerMobOrBlock() {
        // A player name is matched first, otherwise a new mob of that id is clicked; the flag
        // comes out true in all three cases.
        game.use("Steve", "Alex");
        assertEquals(DisguiseSpec.player("Alex", alex.getUUID(), true), clientSpec(steve));
        game.use("Steve", "cow");
        assertEquals(DisguiseSpec.mob("minecraft:cow", true), clientSpec(steve));
        game.useOn("Steve", "stone");
        assertEquals(DisguiseSpec.block(Blocks.STONE.defaultBlockState(), true), clientSpec(steve));
    }

    @Test
    void specCodecRoundTripsThroughJson() {
        Codec<DisguiseSpec> codec = DisguiseCodecs.DISGUISE_SPEC_CODEC.codec();
        // Every field is filled even where the kind does not use it, so the round trip shows the
        // codec keeps all six.
        DisguiseSpec spec = new DisguiseSpec(DisguiseKind.BLOCK, "minecraft:cow", Blocks.STONE.defaultBlockState(), false,
                "Alex", alex.getUUID());
        JsonElement json = codec.encodeStart(JsonOps.INSTANCE, spec).getOrThrow();
        assertEquals(spec, codec.parse(JsonOps.INSTANCE, json).getOrThrow());
        // The kind is read regardless of case, the missing ids, state and names come back null,
        // and the flag defaults to true.
        assertEquals(new DisguiseSpec(DisguiseKind.MOB, null, null, true, null, null),
                codec.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"kind\":\"mOb\"}")).getOrThrow());
    }

    @Test
    void clientDrawsEachKindOfDisguise() {
        game.command("/transform Steve stone");
        Frame block = ExampleGame.frame(ExampleGame.client(steve));
        // The block sits half a block back on x and z, which centres the unit block on the
        // player's pose origin.
        assertEquals(List.of("block minecraft:stone at (-0.5, 0.0, -0.5)"), block.drawn());
        assertEquals(0.0f, block.state().shadowRadius);
        assertTrue(block.cancelled());

        game.command("/transform Steve zombie");
        Frame mob = ExampleGame.frame(ExampleGame.client(steve));
        // The zombie is drawn at Steve's world position with his yaw of 0, in place of his model,
        // which the cancelled event suppresses.
        assertEquals(List.of("minecraft:zombie at (0.0, 64.0, 0.0) facing 0.0"), mob.drawn());
        assertTrue(mob.cancelled());

        game.command("/transform Steve player Alex");
        Frame player = ExampleGame.frame(ExampleGame.client(steve));
        // A player disguise is not cancelled: the normal model is drawn, but with the target
        // Alex's skin in the render state.
        assertEquals(ExampleGame.client(alex).getSkin(), player.state().skin);
        assertFalse(player.cancelled());

        Minecraft.getInstance().options.setCameraType(CameraType.FIRST_PERSON);
        // In first person the disguised local player Steve is not drawn at all, while undisguised
        // Alex still is.
        assertTrue(ExampleGame.frame(ExampleGame.client(steve)).cancelled());
        assertFalse(ExampleGame.frame(ExampleGame.client(alex)).cancelled());
    }

    @Test
    void nameTagsFollowTheDisguise() {
        game.command("/transform Steve cow");
        // Mob and block disguises hide the tag entirely; a player disguise shows the target's name
        // instead of Steve's.
        assertNull(ExampleGame.frame(ExampleGame.client(steve)).nameTag());
        game.command("/transform Steve stone");
        assertNull(ExampleGame.frame(ExampleGame.client(steve)).nameTag());
        game.command("/transform Steve player Alex");
        assertEquals("Alex", ExampleGame.frame(ExampleGame.client(steve)).nameTag());
    }

    @Test
    void mobFramesUseThePoolUntilTheLevelChanges() {
        steve.setPos(5, 70, 5);
        ExampleGame.client(steve).setPos(5, 70, 5);
        game.command("/transform Steve zombie");
        ExampleGame.frame(ExampleGame.client(steve));
        LivingEntity proxy = ProxyEntityPool.INSTANCE.getOrCreate(EntityType.ZOMBIE);
        assertEquals(70.0, proxy.getY());
        // A dimension change swaps in a new client level, and the pooled zombie follows it rather
        // than staying in the old one.
        ExampleGame.changeDimension();
        LivingEntity next = ProxyEntityPool.INSTANCE.getOrCreate(EntityType.ZOMBIE);
        assertSame(Minecraft.getInstance().level, next.level());
        ExampleGame.logout();
        assertNotSame(next, ProxyEntityPool.INSTANCE.getOrCreate(EntityType.ZOMBIE));
    }

    @Test
    void boxAndEyeHeightFollowTheSettings() {
        game.command("/transform Steve cow");
        // A cow is 0.9 wide and 1.4 tall, and its eye height 1.19 is 0.85 of 1.4; crouching uses
        // 1.19 as the height and 1.0115, again 0.85 of it, as the eye height.
        assertBox(steve, 0.9f, 1.4f, 1.19f);
        steve.setPose(Pose.CROUCHING);
        assertBox(steve, 0.9f, 1.19f, 1.0115f);
        steve.setPose(Pose.STANDING);
        game.command("/set matchHitboxes false");
        // With matchHitboxes off the player's own 0.6 by 1.8 box returns but the cow's 1.19 eye
        // stays, since the size hook reads each setting separately.
        assertBox(steve, 0.6f, 1.8f, 1.19f);
        game.command("/set matchEyeline false");
        assertBox(steve, 0.6f, 1.8f, 1.62f);
        game.command("/set matchHitboxes true");
        game.command("/set matchEyeline true");
        game.command("/reset Steve");
        assertBox(steve, 0.6f, 1.8f, 1.62f);
    }

    private static void assertBox(ServerPlayer player, float width, float height, float eyeHeight) {
        assertEquals(width, player.getBbWidth(), 1e-4);
        assertEquals(height, player.getBbHeight(), 1e-4);
        assertEquals(eyeHeight, player.getEyeHeight(), 1e-4);
    }
}
