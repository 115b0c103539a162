// Stand-in for the game's GameProfileArgument: the name of an online player.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.players.NameAndId;

public class GameProfileArgument implements ArgumentType<String> {
    public static GameProfileArgument gameProfile() { return new GameProfileArgument(); }

    public String parse(String token) { return token; }

    public static Collection<NameAndId> getGameProfiles(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        // Finds online players by exact name only; the game's argument also takes selectors and
        // offline profiles.
        List<NameAndId> found = context.getSource().getServer().getPlayerList().getPlayers().stream()
                .filter(p -> p.getScoreboardName().equals(wanted)).map(p -> new NameAndId(p.getUUID(), p.getScoreboardName())).toList();
        if (found.isEmpty()) throw new CommandSyntaxException("Unknown player");
        return found;
    }
}
