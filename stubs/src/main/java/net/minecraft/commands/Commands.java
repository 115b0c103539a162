// Stand-in for the game's Commands: the server's dispatcher and the node builders.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Returns a finished node; the game's returns a LiteralArgumentBuilder.
     */
    public static CommandNode<CommandSourceStack> literal(String name) { return new CommandNode<>(name, null); }
    public static CommandNode<CommandSourceStack> argument(String name, ArgumentType<?> type) { return new CommandNode<>(name, type); }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
