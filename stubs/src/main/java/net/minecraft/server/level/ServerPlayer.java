// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Takes no server or client information, unlike the game's constructor.
     */
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    public ServerLevel level() { return (ServerLevel) super.level(); }
}
