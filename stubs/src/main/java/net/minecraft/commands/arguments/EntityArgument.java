// Stand-in for the game's EntityArgument.players(): an online player's name, @s, @p or @a.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(); }

    public String parse(String token) throws CommandSyntaxException {
        // Only bare @s, @p and @a pass here, while the game's parser also takes @r, @e, @n and
        // bracketed options.
        if (token.startsWith("@") && !token.matches("@[spa]")) throw new CommandSyntaxException("Unknown selector type '" + token + "'");
        return token;
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        ServerPlayer self = context.getSource().getPlayer();
        List<ServerPlayer> online = context.getSource().getServer().getPlayerList().getPlayers();
        List<ServerPlayer> found = switch (selector) {
            case "@a" -> online;
            case "@s" -> List.of(self);
            case "@p" -> online.stream().min(Comparator.comparingDouble(self::distanceToSqr)).stream().toList();
            default -> online.stream().filter(p -> p.getScoreboardName().equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
