/*
 * Reads a player's disguise attachment and derives simple state from it. All per-player getters go
 * through getSpec, so a player without the attachment reads as DisguiseSpec.NONE. Fixed box sizes
 * for the normal player poses are also provided here.
 */
package com.ralvalin.disguise.gameplay;

import com.ralvalin.disguise.data.DisguiseProfile;
import com.ralvalin.disguise.data.DisguiseProfileResolver;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.registry.ModAttachments;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.player.Player;

/**
 * Static state checks and simple getters for a player's disguise.
 */
public final class DisguiseUtil {
    private DisguiseUtil() {}

    /**
     * Checks hasData first so that an absent attachment yields NONE directly.
     */
    public static DisguiseSpec getSpec(Player player) {
        if (!player.hasData(ModAttachments.DISGUISE)) {
            return DisguiseSpec.NONE;
        }
        return player.getData(ModAttachments.DISGUISE);
    }

    public static boolean isDisguised(Player player){
        DisguiseSpec spec = getSpec(player);
        // Also treats a null stored value as not disguised.
        return spec != null && !spec.isNone();
    }

    public static DisguiseProfile getProfile(Player player){
        // Uses the one-argument resolve with no level, unlike DisguiseManager, which passes the
        // player's level.
        return DisguiseProfileResolver.resolve(getSpec(player));
    }

    public static boolean hideSelf(Player player){
        return getSpec(player).hideSelf();
    }

    /**
     * Each size is 0.6 wide. Standing is 1.8 tall, crouching is 1.5 and swimming is 0.6, and all
     * are scalable.
     */
    public static EntityDimensions getVanillaStandingDimensions() {
        return EntityDimensions.scalable(0.6f, 1.8f);
    }
    public static EntityDimensions getVanillaCrouchingDimensions() {
        return EntityDimensions.scalable(0.6f, 1.5f);
    }
    public static EntityDimensions getVanillaSwimmingDimensions() {
        return EntityDimensions.scalable(0.6f, 0.6f);
    }

}
