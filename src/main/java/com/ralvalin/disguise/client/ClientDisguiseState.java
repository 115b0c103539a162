/*
 * Client-side accessor that returns a player's disguise profile by delegating to
 * DisguiseUtil.getProfile, with no logic of its own.
 */
package com.ralvalin.disguise.client;

import com.ralvalin.disguise.data.DisguiseProfile;
import com.ralvalin.disguise.gameplay.DisguiseUtil;

import net.minecraft.client.player.AbstractClientPlayer;

public final class ClientDisguiseState {
    private ClientDisguiseState() {
    }

    public static DisguiseProfile get(AbstractClientPlayer player) {
        return DisguiseUtil.getProfile(player);
    }
}
