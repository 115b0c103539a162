package com.ralvalin.disguise.gameplay;

import com.ralvalin.disguise.data.DisguiseKind;
import com.ralvalin.disguise.data.DisguiseProfile;
import com.ralvalin.disguise.data.DisguiseProfileResolver;
import com.ralvalin.disguise.data.DisguiseSettings;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.registry.ModAttachments;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Applies/clears disguise and manages health.
 */
public final class DisguiseManager {
    private DisguiseManager() {}

    /**
     * The profile is resolved first because the health step needs its max health. The spec is
     * stored and synced before health and name change.
     */
    public static void apply(ServerPlayer sp, DisguiseSpec spec) {
        ServerLevel level = sp.level();
        DisguiseProfile prof = DisguiseProfileResolver.resolve(spec, level);

        // Apply disguise attachment
        sp.setData(ModAttachments.DISGUISE, spec);
        sp.syncData(ModAttachments.DISGUISE); // sync the data to the client

        // Apply health
        if (DisguiseSettings.matchHealth) {
            PlayerHealthUtil.setMaxHealthPreservePercent(sp, prof.maxHealth());
        } else {
            PlayerHealthUtil.restoreDefaultMaxHealth(sp);
        }

        applyDisplayName(sp, spec);

        // Brief glowing effect, 20 ticks = 1 second duration.
        sp.addEffect(new MobEffectInstance(MobEffects.GLOWING, 20, 0, false, false));

        // The box and eye height follow the new disguise
        sp.refreshDimensions();
    }

    /**
     * Puts the player back to NONE, 20 max health (same fraction kept), no custom name and the
     * player's own box. Unlike apply, no glowing effect is added.
     */
    public static void reset(ServerPlayer sp) {
        sp.setData(ModAttachments.DISGUISE, DisguiseSpec.NONE);
        sp.syncData(ModAttachments.DISGUISE);
        // Restore 20 HP
        PlayerHealthUtil.restoreDefaultMaxHealth(sp);

        // Clear custom name
        clearDisplayName(sp);

        sp.refreshDimensions();
    }

    /**
     * Re-runs only the health, name and box steps for every online player, using the current
     * DisguiseSettings. Undisguised players are forced back to defaults. Here the sync comes after
     * health and name.
     */
    public static void reapplySettingsToAll(MinecraftServer server)  {
        for (ServerPlayer sp : server.getPlayerList().getPlayers()){
            DisguiseSpec spec = sp.getData(ModAttachments.DISGUISE);
            if (spec == null || spec.isNone()){
                PlayerHealthUtil.restoreDefaultMaxHealth(sp);
                clearDisplayName(sp);
                sp.refreshDimensions();
                continue;
            }
            ServerLevel level = sp.level();
            DisguiseProfile prof = DisguiseProfileResolver.resolve(spec, level);

            if (DisguiseSettings.matchHealth) {
                PlayerHealthUtil.setMaxHealthPreservePercent(sp, prof.maxHealth());
            } else {
                PlayerHealthUtil.restoreDefaultMaxHealth(sp);
            }
            applyDisplayName(sp, spec);

            // Sync the disguise to clients
            sp.syncData(ModAttachments.DISGUISE);
            sp.refreshDimensions();
        }
    }

    /**
     * Only a PLAYER spec with a non-null name ends with a visible custom name. The check after the
     * switch sets the final state for every kind.
     */
    private static void applyDisplayName(ServerPlayer player, DisguiseSpec spec) {
        if (spec == null || spec.isNone()) {
            clearDisplayName(player);
            return;
        }

        switch (spec.kind()) {
            case PLAYER -> {
                String name = spec.playerName();
                if (name != null && !name.isBlank()) {
                    player.setCustomName(Component.literal(name));
                    player.setCustomNameVisible(true);
                } else {
                    clearDisplayName(player);
                }
            }
            case MOB, BLOCK, NONE -> clearDisplayName(player);
        }
        if (spec.kind() == DisguiseKind.PLAYER && spec.playerName() != null) {
            player.setCustomName(Component.literal(spec.playerName()));
            player.setCustomNameVisible(true);
        } else {
            // Ensure no custom name when not disguised as another player
            player.setCustomName(null);
            player.setCustomNameVisible(false);
        }
    }

    /**
     * Also used for NONE and for mob and block disguises.
     */
    private static void clearDisplayName(ServerPlayer player) {
        player.setCustomName(null);
        player.setCustomNameVisible(false);
    }
}
