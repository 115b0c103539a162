// Stand-in for the game's CommandSourceStack: a player running a command at a permission level; the feedback is kept in messages.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public ServerPlayer getPlayer() { return player; }
    public ServerLevel getLevel() { return player.level(); }
    public MinecraftServer getServer() { return getLevel().getServer(); }
    /**
     * Only stores the text here and ignores broadcastToOps, which in the game also tells
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { messages.add(message.get().getString()); }
    public void sendFailure(Component message) { messages.add(message.getString()); }
}
