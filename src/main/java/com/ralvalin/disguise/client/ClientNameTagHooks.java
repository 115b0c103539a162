/*
 * Adjusts the name tag above disguised players on the client. Mob and block disguises hide the tag
 * entirely, and a player disguise with a usable name shows that name in place of the wearer's.
 * Non-players and undisguised players are left to the default decision.
 */
package com.ralvalin.disguise.client;

import com.ralvalin.disguise.DisguiseMod;
import com.ralvalin.disguise.data.DisguiseKind;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.gameplay.DisguiseUtil;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.TriState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

@EventBusSubscriber(modid = DisguiseMod.MOD_ID, value = Dist.CLIENT)
public final class ClientNameTagHooks {
    private ClientNameTagHooks() {
    }

    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent.CanRender event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) {
            return;
        }
        DisguiseSpec spec = DisguiseUtil.getSpec(player);
        if (spec == null || spec.isNone()) {
            return;
        }
        if (spec.kind() == DisguiseKind.MOB
                || spec.kind() == DisguiseKind.BLOCK) {
            event.setCanRender(TriState.FALSE);
            return;
        }
        // A player disguise whose name is null or blank keeps the wearer's own tag.
        if (spec.kind() == DisguiseKind.PLAYER
                && spec.playerName() != null
                && !spec.playerName().isBlank()) {
            event.setContent(Component.literal(spec.playerName()));
        }
    }
}
