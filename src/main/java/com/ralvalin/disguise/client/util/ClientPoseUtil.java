/*
 * Reports whether the given player is this client's own player with the camera in a first-person
 * view; any other player yields false.
 */
package com.ralvalin.disguise.client.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;

public final class ClientPoseUtil {
    private ClientPoseUtil() {
    }

    public static boolean isLocalFirstPerson(AbstractClientPlayer player) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != player) {
            return false;
        }
        return mc.options.getCameraType().isFirstPerson();
    }
}
