package com.ralvalin.disguise.gameplay;

import com.ralvalin.disguise.DisguiseMod;
import com.ralvalin.disguise.data.DisguiseProfile;
import com.ralvalin.disguise.data.DisguiseSettings;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityEvent;

@EventBusSubscriber(modid = DisguiseMod.MOD_ID)
public final class DisguiseSizeHooks {
    private DisguiseSizeHooks() {
    }

    /**
     * Gives a disguised player the profile's box for the pose when matchHitboxes is on, and that
     * box's eye height when matchEyeline is on; otherwise the size and eye height the event offers
     * stay. Undisguised players are left alone.
     */
    @SubscribeEvent
    public static void onSize(EntityEvent.Size event) {
        if (!(event.getEntity() instanceof Player player) || !DisguiseUtil.isDisguised(player)) {
            return;
        }
        DisguiseProfile profile = DisguiseUtil.getProfile(player);
        EntityDimensions box = switch (event.getPose()) {
            case CROUCHING -> profile.crouching();
            case SWIMMING, FALL_FLYING, SPIN_ATTACK -> profile.swimming();
            default -> profile.standing();
        };
        EntityDimensions offered = event.getNewSize();
        EntityDimensions size = DisguiseSettings.matchHitboxes ? box : offered;
        float eyeHeight = DisguiseSettings.matchEyeline ? box.eyeHeight() : offered.eyeHeight();
        event.setNewSize(size.withEyeHeight(eyeHeight));
    }
}
