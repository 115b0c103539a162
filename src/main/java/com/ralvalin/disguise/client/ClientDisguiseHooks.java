/*
 * Changes how disguised players are drawn on the client by hooking the player render event. For
 * each rendered player it reads the disguise spec through DisguiseUtil and branches on its kind. A
 * block disguise is drawn in the player's place. A player disguise edits the avatar state so the
 * normal model shows another player's skin. A mob disguise renders a pooled proxy entity that
 * ProxyStateCopier has posed. The event is cancelled, which suppresses the player model, only
 * after a replacement is drawn or when the local first-person view hides itself. Reflection
 * helpers reach render-state fields and the camera state by name, and a failed lookup falls back
 * to doing nothing.
 */
package com.ralvalin.disguise.client;

import com.ralvalin.disguise.DisguiseMod;
import com.ralvalin.disguise.data.DisguiseKind;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.gameplay.DisguiseUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = DisguiseMod.MOD_ID, value = Dist.CLIENT)
public final class ClientDisguiseHooks {
    private ClientDisguiseHooks() {
    }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre<?> event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) {
            return;
        }
        // The render state carries only an entity id, so the live entity is looked up in the
        // client level; a missing entity or a non-player leaves vanilla rendering alone.
        Entity entity = mc.level.getEntity(event.getRenderState().id);
        if (!(entity instanceof AbstractClientPlayer player)) {
            return;
        }
        DisguiseSpec spec = DisguiseUtil.getSpec(player);
        if (spec == null || spec.isNone()) {
            return;
        }

        // Only the local player, in a first-person camera, with hideSelf set: the event is
        // cancelled so their own model is not drawn.
        if (mc.player == player && mc.options.getCameraType().isFirstPerson() && spec.hideSelf()) {
            event.setCanceled(true);
            return;
        }

        // The state's shadow values are zeroed as well as the model being cancelled, so only the
        // block shows.
        if (spec.kind() == DisguiseKind.BLOCK) {
            clearShadow(event.getRenderState());
            renderBlockDisguise(mc, event.getPoseStack(), spec);
            event.setCanceled(true);
            return;
        }

        // Not cancelled: the normal player renderer draws the edited state, so this disguise is
        // just another player's skin and visible layers.
        if (spec.kind() == DisguiseKind.PLAYER) {
            applyPlayerAppearanceOverride(mc, event.getRenderState(), spec);
            return;
        }

        if (spec.kind() == DisguiseKind.MOB) {
            // When the mob could not be drawn the event stays live, so the undisguised player
            // renders rather than nothing.
            boolean rendered = renderMobDisguise(mc, event, player, spec);
            if (rendered) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Copies the skin and each model-part toggle from the target onto this render state. The
     * target must be loaded in the client level; if the UUID is null or no such client player is
     * present, the state is untouched and the wearer keeps their own look.
     */
    private static void applyPlayerAppearanceOverride(Minecraft mc, AvatarRenderState state, DisguiseSpec spec) {
        if (spec.playerUuid() == null || mc.level == null) {
            return;
        }
        Player target = mc.level.getPlayerByUUID(spec.playerUuid());
        if (!(target instanceof AbstractClientPlayer targetPlayer)) {
            return;
        }
        state.skin = targetPlayer.getSkin();
        state.showHat = targetPlayer.isModelPartShown(PlayerModelPart.HAT);
        state.showJacket = targetPlayer.isModelPartShown(PlayerModelPart.JACKET);
        state.showLeftPants = targetPlayer.isModelPartShown(PlayerModelPart.LEFT_PANTS_LEG);
        state.showRightPants = targetPlayer.isModelPartShown(PlayerModelPart.RIGHT_PANTS_LEG);
        state.showLeftSleeve = targetPlayer.isModelPartShown(PlayerModelPart.LEFT_SLEEVE);
        state.showRightSleeve = targetPlayer.isModelPartShown(PlayerModelPart.RIGHT_SLEEVE);
        state.showCape = targetPlayer.isModelPartShown(PlayerModelPart.CAPE);
    }

    private static void renderBlockDisguise(Minecraft mc, PoseStack poseStack, DisguiseSpec spec) {
        BlockRenderDispatcher blockRenderer = mc.getBlockRenderer();
        // A block disguise with no block state falls back to stone.
        BlockState state = spec.blockState() != null ? spec.blockState() : Blocks.STONE.defaultBlockState();
        poseStack.pushPose();
        // renderSingleBlock draws the cube from 0 to 1 on each axis, so shifting by half a block
        // on x and z centres it on the player's position: the cube spans -0.5 to 0.5 around them.
        poseStack.translate(-0.5D, 0.0D, -0.5D);
        // Drawn at full brightness with no overlay, so the block's shading does not follow the
        // local light.
        blockRenderer.renderSingleBlock(state, poseStack, mc.renderBuffers().bufferSource(), LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }

    /**
     * Returns false on every path that draws nothing, which keeps the player model. The proxy is
     * taken from ProxyEntityPool, one per entity type.
     */
    private static boolean renderMobDisguise(Minecraft mc, RenderPlayerEvent.Pre<?> event,
                                             AbstractClientPlayer player, DisguiseSpec spec) {
        // A spec whose entity type cannot be resolved draws nothing here.
        EntityType<?> type = spec.resolveEntityType();
        if (type == null) {
            return false;
        }

        LivingEntity proxy = ProxyEntityPool.INSTANCE.getOrCreate(type);
        if (proxy == null) {
            return false;
        }
        // The pooled proxy is shared by every player disguised as the same type, so it must be
        // reposed from this player right before its state is extracted.
        ProxyStateCopier.copy(player, proxy);

        EntityRenderer<?, ?> rawRenderer = mc.getEntityRenderDispatcher().getRenderer(proxy);
        // Only living-entity renderers are handled; any other renderer leaves the player model in
        // place.
        if (!(rawRenderer instanceof LivingEntityRenderer<?, ?, ?>)) {
            return false;
        }

        @SuppressWarnings("unchecked")
        LivingEntityRenderer<LivingEntity, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> renderer =
                (LivingEntityRenderer<LivingEntity, LivingEntityRenderState, EntityModel<LivingEntityRenderState>>) rawRenderer;

        // A fresh state is filled from the proxy each frame with the event's partial tick, so
        // interpolation matches the player's own frame.
        LivingEntityRenderState mobState = renderer.createRenderState();
        renderer.extractRenderState(proxy, mobState, event.getPartialTick());

        // Runs after extraction, so fields the avatar state shares with the mob state by name and
        // compatible type overwrite the proxy's values with the player's.
        copySharedRenderState(event.getRenderState(), mobState);

        PoseStack poseStack = event.getPoseStack();
        SubmitNodeCollector submitNodeCollector = event.getSubmitNodeCollector();
        // Without a camera state the mob cannot be submitted, so the player model is kept.
        CameraRenderState cameraRenderState = getCameraRenderState(mc);
        if (cameraRenderState == null) {
            return false;
        }

        // The push and pop stop any transforms the renderer applies from leaking into the pose
        // stack the event handed over.
        poseStack.pushPose();

        renderer.submit(mobState, poseStack, submitNodeCollector, cameraRenderState);
        poseStack.popPose();
        return true;
    }

    private static void clearShadow(Object renderState) {
        setFloatField(renderState, "shadowRadius", 0.0F);
        setFloatField(renderState, "shadowStrength", 0.0F);
    }

    /**
     * Finds the named field anywhere up the class chain and writes the value only to an instance
     * float or Float field; a missing, static or differently typed field, or any reflection error,
     * leaves the target unchanged.
     */
    private static void setFloatField(Object target, String fieldName, float value) {
        Field field = findField(target.getClass(), fieldName);
        if (field == null) {
            return;
        }
        if (Modifier.isStatic(field.getModifiers())) {
            return;
        }
        try {
            field.setAccessible(true);
            if (field.getType() == float.class || field.getType() == Float.class) {
                field.set(target, value);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Copies each instance field of the source, walking its class chain up to Object, onto the
     * target's field of the same name when that field's type accepts the source's type. A field
     * declared on LivingEntityRenderState exists on both states and is copied, while a field only
     * the avatar state declares finds no match and is skipped. Each field is handled on its own,
     * so one failure does not stop the rest.
     */
    private static void copySharedRenderState(Object sourceState, Object targetState) {
        Class<?> sourceClass = sourceState.getClass();
        while (sourceClass != null && sourceClass != Object.class) {
            for (Field sourceField : sourceClass.getDeclaredFields()) {
                if (Modifier.isStatic(sourceField.getModifiers())) {
                    continue;
                }
                try {
                    sourceField.setAccessible(true);
                    Object value = sourceField.get(sourceState);
                    Field targetField = findField(targetState.getClass(), sourceField.getName());
                    if (targetField == null || Modifier.isStatic(targetField.getModifiers())) {
                        continue;
                    }
                    // Primitive types pass this check only when identical, so a float field never
                    // receives an int value.
                    if (!targetField.getType().isAssignableFrom(sourceField.getType())) {
                        continue;
                    }
                    targetField.setAccessible(true);
                    targetField.set(targetState, value);
                } catch (Throwable ignored) {
                }
            }
            sourceClass = sourceClass.getSuperclass();
        }
    }

    /**
     * Returns the first field with this name declared on the class or a superclass, stopping
     * before Object, or null if there is none; unlike Class.getField it also finds non-public
     * fields.
     */
    private static Field findField(Class<?> type, String name) {
        Class<?> current = type;
        while (current != null && current != Object.class) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Reads the camera state from the game renderer's level render state, trying a public
     * getCameraRenderState method first and then a public cameraRenderState field. Both lookups
     * see only public members; if neither yields a CameraRenderState, or anything throws, the
     * result is null.
     */
    private static CameraRenderState getCameraRenderState(Minecraft mc) {
        try {
            Object levelRenderState = mc.gameRenderer.getLevelRenderState();
            try {
                Method method = levelRenderState.getClass().getMethod("getCameraRenderState");
                Object value = method.invoke(levelRenderState);
                if (value instanceof CameraRenderState cameraRenderState) {
                    return cameraRenderState;
                }
            } catch (ReflectiveOperationException ignored) {
            }
            try {
                var field = levelRenderState.getClass().getField("cameraRenderState");
                Object value = field.get(levelRenderState);
                if (value instanceof CameraRenderState cameraRenderState) {
                    return cameraRenderState;
                }
            } catch (ReflectiveOperationException ignored) {
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
