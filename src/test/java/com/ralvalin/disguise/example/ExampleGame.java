/*
 * Drives the mod the way the game would. The constructor loads the mod once, builds matching
 * server and client copies of each named player and registers commands; then command, use, useOn
 * and frame act out chat, item clicks and drawing. All of it works on the shared Minecraft
 * instance, so each new game replaces the client level. main turns this into a line-driven console
 * that prints each player's disguise state after every input.
 */
package com.ralvalin.disguise.example;

import com.ralvalin.disguise.DisguiseMod;
import com.ralvalin.disguise.registry.ModAttachments;
import com.ralvalin.disguise.registry.ModItems;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Plays the game's part: loads the mod through the loader stand-in, opens a world whose players exist
 * on the server and on the client (the first is the local player, an operator, and runs the
 * commands), then reads lines from standard input.
 */
public final class ExampleGame {
    /**
     * It is static, so the mod is loaded only by the first game in a JVM; later games, such as one
     * per test, reuse the same mod bus.
     */
    private static IEventBus modBus;
    public final MinecraftServer server = new MinecraftServer();
    /**
     * Permission-4 source for the first player, whose messages list collects command feedback and
     * errors for the tests and the console.
     */
    public final CommandSourceStack source;

    public record Frame(AvatarRenderState state, boolean cancelled, List<String> drawn, String nameTag) {
    }

    public ExampleGame(String... names) throws Exception {
        if (modBus == null) {
            modBus = ModLoader.load(DisguiseMod.class);
        }
        Minecraft mc = Minecraft.getInstance();
        // A fresh client level each game, so client players from an earlier game are not found by
        // id.
        mc.level = new ClientLevel();
        for (int i = 0; i < names.length; i++) {
            // A name-based UUID is the same for the same name in every game, so specs holding a
            // player's UUID compare equal across games.
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(names[i].getBytes(StandardCharsets.UTF_8)), names[i]);
            ServerPlayer player = new ServerPlayer(server.overworld(), profile);
            AbstractClientPlayer clientPlayer = new AbstractClientPlayer(mc.level, profile);
            // The client copy takes the server entity's id so that client(player) can find it by
            // id in the client level.
            clientPlayer.setId(player.getId());
            // Players stand three blocks apart on x at y 64: the first at (0, 64, 0), the second
            // at (3, 64, 0).
            player.setPos(i * 3, 64, 0);
            clientPlayer.setPos(i * 3, 64, 0);
            server.getPlayerList().placeNewPlayer(player);
            mc.level.addFreshEntity(clientPlayer);
        }
        // The first named player is both the local client player and, through a permission level
        // of 4, the operator that every command runs as.
        mc.player = client(players().get(0));
        source = new CommandSourceStack(players().get(0), 4);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), new CommandBuildContext()));
    }

    public static List<String> buildTab(ResourceKey<CreativeModeTab> tab) {
        return modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries().stream()
                .map(item -> BuiltInRegistries.ITEM.getKey(item).toString()).toList();
    }

    public List<ServerPlayer> players() {
        return server.getPlayerList().getPlayers();
    }

    public ServerPlayer player(String name) {
        return players().stream().filter(p -> p.getScoreboardName().equals(name)).findFirst().orElseThrow();
    }

    public static AbstractClientPlayer client(ServerPlayer player) {
        // Looks the client copy up by the shared entity id; the cast fails if that id belongs to
        // an entity that is not a client player.
        return (AbstractClientPlayer) Minecraft.getInstance().level.getEntity(player.getId());
    }

    /** Runs a chat command as the first player; feedback and syntax errors go to source.messages. */
    public void command(String line) {
        try {
            // The leading slash of a chat line is dropped because the dispatcher's root holds bare
            // command names.
            server.getCommands().getDispatcher().execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.messages.add(e.getMessage());
        }
    }

    /** The player right-clicks with the Transformer on another player or on a new mob of that id. */
    public void use(String user, String target) {
        LivingEntity entity = players().stream().filter(p -> p.getScoreboardName().equals(target)).findFirst().orElse(null);
        if (entity == null) {
            // A target that matches no player is parsed as an entity id, where a bare name such as
            // cow takes the minecraft namespace, and a fresh entity is created; a non-living type
            // fails the cast.
            entity = (LivingEntity) BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse(target)).create(server.overworld(), EntitySpawnReason.COMMAND);
        }
        ItemStack stack = new ItemStack(ModItems.TRANSFORMER.get());
        stack.getItem().interactLivingEntity(stack, player(user), entity, InteractionHand.MAIN_HAND);
    }

    /** The player right-clicks with the Transformer on that block, placed in the world. */
    public void useOn(String user, String blockId) {
        // The block goes at (0, 63, 0), just under the first player's feet at y 64.
        BlockPos pos = new BlockPos(0, 63, 0);
        server.overworld().setBlock(pos, BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(blockId)).defaultBlockState());
        ModItems.TRANSFORMER.get().useOn(new UseOnContext(player(user), InteractionHand.MAIN_HAND, pos));
    }

    /** Draws one client player as the game does: extract, RenderPlayerEvent.Pre, the model unless cancelled, the name tag. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Frame frame(AbstractClientPlayer player) {
        Minecraft mc = Minecraft.getInstance();
        LivingEntityRenderer renderer = (LivingEntityRenderer) mc.getEntityRenderDispatcher().getRenderer(player);
        AvatarRenderState state = (AvatarRenderState) renderer.createRenderState();
        renderer.extractRenderState(player, state, 1.0f);
        PoseStack poseStack = new PoseStack();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        MultiBufferSource buffers = mc.renderBuffers().bufferSource();
        // The shared buffer source keeps its drawn list between frames, so it is cleared to hold
        // only this frame's draws.
        buffers.drawn.clear();
        // Cancelling RenderPlayerEvent.Pre is what lets a disguise replace the player model: when
        // it is cancelled, the renderer's submit is skipped, as in the block and mob cases.
        boolean cancelled = NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre<>(state, 1.0f, poseStack, collector)).isCanceled();
        if (!cancelled) {
            renderer.submit(state, poseStack, collector, mc.gameRenderer.getLevelRenderState().getCameraRenderState());
        }
        // Collector submissions come first, then anything drawn straight into the buffers, such as
        // a block drawn through the block renderer.
        List<String> drawn = new ArrayList<>(collector.submitted);
        drawn.addAll(buffers.drawn);
        RenderNameTagEvent.CanRender tag = NeoForge.EVENT_BUS.post(
                new RenderNameTagEvent.CanRender(player, Component.literal(player.getScoreboardName())));
        // The tag's content starts as the scoreboard name; a FALSE answer gives null, and any
        // other answer gives the content as listeners left it, such as Alex for a player disguise.
        return new Frame(state, cancelled, drawn, tag.canRender() == TriState.FALSE ? null : tag.getContent().getString());
    }

    public static void logout() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    /** The local player changes dimension: the client gets a new level. */
    public static void changeDimension() {
        // The level is replaced before the Clone event is posted, so listeners already see the new
        // level.
        Minecraft.getInstance().level = new ClientLevel();
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.Clone());
    }

    private void handle(String line) {
        // Words are split on runs of spaces; a missing word throws an index error, which main
        // reports.
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "use" -> use(words[1], words[2]);
            case "useon" -> useOn(words[1], words[2]);
            case "camera" -> Minecraft.getInstance().options.setCameraType(
                    words[1].equals("first") ? CameraType.FIRST_PERSON : CameraType.THIRD_PERSON_BACK);
            case "frame" -> players().forEach(p -> {
                Frame f = frame(client(p));
                System.out.printf("  frame %s: cancelled=%s drew=%s nametag=%s%n", p.getScoreboardName(), f.cancelled(), f.drawn(), f.nameTag());
            });
            case "logout" -> logout();
            default -> command(line.trim());
        }
        source.messages.forEach(m -> System.out.println("  > " + m));
        source.messages.clear();
        for (ServerPlayer p : players()) {
            System.out.printf("  %s: disguise=%s health=%.1f/%.1f name=%s glowing=%s box=%.2fx%.2f eye=%.2f%n",
                    p.getScoreboardName(), p.getData(ModAttachments.DISGUISE), p.getHealth(), p.getMaxHealth(),
                    p.getCustomName(), p.hasEffect(MobEffects.GLOWING), p.getBbWidth(), p.getBbHeight(), p.getEyeHeight());
        }
    }

    public static void main(String[] args) throws Exception {
        // With no arguments the game opens with Steve and Alex; otherwise the arguments are the
        // player names, and the first one is the operator.
        ExampleGame game = new ExampleGame(args.length > 0 ? args : new String[] {"Steve", "Alex"});
        System.out.println("Tools & Utilities tab: " + buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES)
                + ", Combat tab: " + buildTab(CreativeModeTabs.COMBAT));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(line);
                try {
                    game.handle(line);
                } catch (RuntimeException e) {
                    System.out.println("  ! " + e);
                }
            }
        }
    }
}
