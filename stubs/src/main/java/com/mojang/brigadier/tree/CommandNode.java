// Stand-in for brigadier's command nodes and their builders: a literal (no argument type) or an argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = s -> true;
    private Command<S> command;
    private BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestions;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Adding a child whose name is taken replaces it here; brigadier merges its command and
     * children into the existing one.
     */
    public CommandNode<S> then(CommandNode<S> child) { children.put(child.name, child); return this; }
    public CommandNode<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public CommandNode<S> executes(Command<S> command) { this.command = command; return this; }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    public Command<S> getCommand() { return command; }

    public CommandNode<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider) {
        suggestions = provider;
        return this;
    }

    /** A literal child is tried before the argument children, which are tried in order. */
    public CommandNode<S> parse(String token, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandNode<S> literal = children.get(token);
        // A literal that fails its requirement falls through to the argument children here;
        // brigadier tries only that literal and rejects the input.
        if (literal != null && literal.type == null && literal.requirement.test(source)) return literal;
        CommandSyntaxException error = new CommandSyntaxException("Incorrect argument for command at: " + token);
        for (CommandNode<S> child : children.values()) {
            if (child.type == null || !child.requirement.test(source)) continue;
            try {
                arguments.put(child.name, child.type.parse(token));
                return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }

    public CompletableFuture<List<String>> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return suggestions != null ? suggestions.apply(context, builder) : builder.buildFuture();
    }
}
