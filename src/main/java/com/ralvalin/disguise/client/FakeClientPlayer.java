/*
 * A client-side player entity built from only a name and UUID, placed in the client level that is
 * current when it is constructed.
 */
package com.ralvalin.disguise.client;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;

public class FakeClientPlayer extends AbstractClientPlayer {
    public FakeClientPlayer(Minecraft mc, String name, UUID uuid) {
        super(mc.level, new GameProfile(uuid, name));
    }
}
