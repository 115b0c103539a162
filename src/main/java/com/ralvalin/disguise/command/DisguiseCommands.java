/*
 * Registers the operator-only transform, reset and set commands and turns their arguments into
 * DisguiseSpec values that DisguiseManager applies to each targeted player. transform either
 * resolves a bare or namespaced id, trying entity types before blocks, or builds a player disguise
 * from a game profile. reset clears each target's disguise. set changes one global
 * DisguiseSettings flag, then has DisguiseManager reapply settings to every active disguise. Each
 * handler returns the number of affected players, or 0 with a failure message.
 */
package com.ralvalin.disguise.command;

import com.ralvalin.disguise.data.DisguiseSettings;
import com.ralvalin.disguise.data.DisguiseSpec;
import com.ralvalin.disguise.gameplay.DisguiseManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;

public final class DisguiseCommands {
    private DisguiseCommands() {
    }

    /**
     * All three roots require permission level 2, which Brigadier checks before running any
     * handler.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // After the targets selector, transform branches: the literal player leads to a game
        // profile argument, while any other single word is read as an entity or block id. In both
        // branches, leaving out hide_self passes true, so /transform @a pig and /transform @a pig
        // true behave the same.
        dispatcher.register(
                Commands.literal("transform")
                        .requires(src -> src.hasPermission(2))
                        .then(
                                Commands.argument("targets", EntityArgument.players())
                                        .then(
                                                Commands.literal("player")
                                                        .then(
                                                                Commands.argument("target_player", GameProfileArgument.gameProfile())
                                                                        .executes(ctx -> transformPlayer(ctx, true))
                                                                        .then(
                                                                                Commands.argument("hide_self", BoolArgumentType.bool())
                                                                                        .executes(ctx -> transformPlayer(ctx, BoolArgumentType.getBool(ctx, "hide_self")))
                                                                        )
                                                        )
                                        )
                                        .then(
                                                Commands.argument("target", StringArgumentType.word())
                                                        .executes(ctx -> transform(ctx, true))
                                                        .then(
                                                                Commands.argument("hide_self", BoolArgumentType.bool())
                                                                        .executes(ctx -> transform(ctx, BoolArgumentType.getBool(ctx, "hide_self")))
                                                        )
                                        )
                        )
        );

        // reset takes only a player selector and hands each match to DisguiseManager.reset.
        dispatcher.register(
                Commands.literal("reset")
                        .requires(src -> src.hasPermission(2))
                        .then(
                                Commands.argument("targets", EntityArgument.players())
                                        .executes(DisguiseCommands::reset)
                        )
        );

        // The setting is a free word rather than one literal per flag, so unknown names still
        // parse and are rejected later by setSetting.
        dispatcher.register(
                Commands.literal("set")
                        .requires(src -> src.hasPermission(2))
                        .then(
                                Commands.argument("setting", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // Suggestions show camelCase spellings, but
                                            // DisguiseSettings.set lowercases the key, so
                                            // MATCHHEALTH or matchhealth work too.
                                            builder.suggest("matchHitboxes");
                                            builder.suggest("matchEyeline");
                                            builder.suggest("matchHealth");
                                            return builder.buildFuture();
                                        })
                                        .then(
                                                Commands.argument("value", BoolArgumentType.bool())
                                                        .executes(DisguiseCommands::setSetting)
                                        )
                        )
        );
    }

    /**
     * An unknown name returns 0 and leaves every flag and active disguise unchanged. Otherwise the
     * flag is stored before the reapply, so DisguiseManager already sees the new value.
     */
    private static int setSetting(CommandContext<CommandSourceStack> ctx) {
        String setting = StringArgumentType.getString(ctx, "setting");
        boolean value = BoolArgumentType.getBool(ctx, "value");

        if (!DisguiseSettings.set(setting, value)) {
            ctx.getSource().sendFailure(Component.literal("Unknown setting: " + setting));
            return 0;
        }

        // Re-apply the settings to all active disguises
        DisguiseManager.reapplySettingsToAll(ctx.getSource().getServer());

        // Passing true also broadcasts the feedback to other operators.
        ctx.getSource().sendSuccess(() -> Component.literal("Set " + setting + " = " + value), true);
        return 1;
    }

    /**
     * Builds a single PLAYER spec from one resolved profile and applies it to every target.
     */
    private static int transformPlayer(CommandContext<CommandSourceStack> ctx, boolean hideSelf)
            throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
        Collection<NameAndId> profiles = GameProfileArgument.getGameProfiles(ctx, "target_player");
        // Only the first profile the iterator yields is used, even when the argument matches
        // several.
        NameAndId profile = profiles.iterator().next();

        for (ServerPlayer player : targets) {
            DisguiseManager.apply(player, DisguiseSpec.player(profile.name(), profile.id(), hideSelf));
        }

        ctx.getSource().sendSuccess(() -> Component.literal("Applied player disguise " + profile.name()), true);
        // The target count becomes the command result, for use by command blocks and execute
        // store.
        return targets.size();
    }

    /**
     * Resolves the word to an entity type or a block. It applies a MOB spec holding the namespaced
     * id string, or a BLOCK spec holding the block's default state.
     */
    private static int transform(CommandContext<CommandSourceStack> ctx, boolean hideSelf)
            throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
        String raw = StringArgumentType.getString(ctx, "target");
        // A word without a colon gets the minecraft namespace, so pig becomes minecraft:pig, while
        // mymod:thing is kept as typed.
        String idString = raw.contains(":") ? raw : "minecraft:" + raw;

        // Entity types take precedence over blocks with the same id
        EntityType<?> foundType = null;
        // Linear scan comparing each registry key's string form; the first exact match stops the
        // loop.
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            String key = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
            if (idString.equals(key)) {
                foundType = type;
                break;
            }
        }

        Block foundBlock = null;
        // Skipped once an entity type matched, which is what gives entity types their precedence.
        if (foundType == null) {
            for (Block block : BuiltInRegistries.BLOCK) {
                String key = BuiltInRegistries.BLOCK.getKey(block).toString();
                if (idString.equals(key)) {
                    foundBlock = block;
                    break;
                }
            }
        }

        if (foundType != null) {
            // Only living entities can be used as mob disguises
            Entity testEntity = foundType.create(ctx.getSource().getLevel(), EntitySpawnReason.COMMAND);
            // A throwaway instance is created only to test its class; a null result also fails the
            // instanceof check. Any non-null instance is discarded on both paths.
            if (!(testEntity instanceof LivingEntity)) {
                if (testEntity != null) {
                    testEntity.discard();
                }
                ctx.getSource().sendFailure(Component.literal("That entity type is not a living entity."));
                return 0;
            }
            if (testEntity != null) {
                testEntity.discard();
            }

            for (ServerPlayer player : targets) {
                // The spec keeps only the id string, which DisguiseSpec.resolveEntityType maps
                // back to the type.
                DisguiseManager.apply(player, DisguiseSpec.mob(idString, hideSelf));
            }

            ctx.getSource().sendSuccess(() -> Component.literal("Applied mob disguise " + idString), true);
            return targets.size();
        }

        if (foundBlock != null) {
            for (ServerPlayer player : targets) {
                // Block disguises always carry the default state, the same state DisguiseSpec
                // decoding restores.
                DisguiseManager.apply(player, DisguiseSpec.block(foundBlock.defaultBlockState(), hideSelf));
            }
            ctx.getSource().sendSuccess(() -> Component.literal("Applied block disguise " + idString), true);
            return targets.size();
        }

        // Reached when neither registry has the id; the message shows the raw word, not the
        // namespaced form.
        ctx.getSource().sendFailure(Component.literal("Unknown disguise target: " + raw));
        return 0;
    }

    /**
     * The count includes every matched player, since reset is called for each one without checking
     * for an active disguise.
     */
    private static int reset(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
        for (ServerPlayer player : targets) {
            DisguiseManager.reset(player);
        }
        ctx.getSource().sendSuccess(() -> Component.literal("Reset disguise"), true);
        return targets.size();
    }
}
