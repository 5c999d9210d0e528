/*
 * Registers one Brigadier command tree under the root literal "rbd" and turns each subcommand's
 * parsed arguments into calls on DeathHandler, MiasmaManager and RewindBenchmark. Results go back
 * to the command source or to the affected player's chat. Permission is gated per node with level
 * 2. A requires on a literal locks that subcommand and all its forms, while a requires on an
 * argument node locks only the form that names another player. Handlers return 1 on success and 0
 * on a reported failure. The restore listing instead returns how many checkpoints it showed.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * The RBD commands: inspecting state, managing authority, restoring older
 * checkpoints, escaping softlocks, and the rewind benchmark.
 */
public class RbdCommand {

    /**
     * Each then below attaches a sibling subcommand to the rbd literal, so all of them share the
     * one root and are registered together in this single dispatcher call.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("rbd")

            // /rbd save
            // Manually saves a checkpoint of your current state.
            .then(Commands.literal("save")
                .executes(context -> {
                    // getPlayerOrException throws CommandSyntaxException when the source is not a
                    // player, such as the server console, and Brigadier reports that as a command
                    // error. So save, testflashback and the self forms of status and unstuck work
                    // only when run by a player.
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DeathHandler.saveCheckpoint(player);
                    player.sendSystemMessage(Component.literal(
                        "§d[Re:Zero] Manual checkpoint saved!"));
                    // The int returned to Brigadier is the command's result. Here 1 means one
                    // success, while the failure paths below return 0 so that callers checking the
                    // result can tell the two apart.
                    return 1;
                })
            )

            // /rbd status [player]
            // Reports one player's authority flag, scent, stage and checkpoint age.
            // Defaults to the sender; /rbd status <player> requires level 2.
            .then(Commands.literal("status")
                .executes(context -> status(
                    context.getSource(),
                    context.getSource().getPlayerOrException()))
                .then(Commands.argument("player", EntityArgument.player())
                    .requires(src -> src.hasPermission(2))
                    .executes(context -> status(
                        context.getSource(),
                        EntityArgument.getPlayer(context, "player")))))

            // /rbd miasma <player> set <0-100>
            // Sets a player's scent directly.
            .then(Commands.literal("miasma")
                .requires(src -> src.hasPermission(2))
                .then(Commands.argument("player", EntityArgument.player())
                    .then(Commands.literal("set")
                        .then(Commands.argument("value", IntegerArgumentType.integer(0, 100))
                            .executes(context -> {
                                ServerPlayer target = EntityArgument.getPlayer(context, "player");
                                // IntegerArgumentType.integer(0, 100) already rejected anything
                                // outside 0 to 100 while parsing, so value is within that range
                                // when it reaches MiasmaManager.set.
                                int value = IntegerArgumentType.getInteger(context, "value");
                                MiasmaManager.set(target, value);
                                // Passing true lets the feedback also be broadcast to other
                                // operators, which suits a command that changes another player's
                                // state; the self-service unstuck form passes false.
                                context.getSource().sendSuccess(() -> Component.literal(
                                    "§5[Re:Zero] " + target.getGameProfile().getName()
                                    + "'s scent set to " + value + "."), true);
                                return 1;
                            }))))
            )

            // /rbd grantauthority <player>
            // Operator override: grants Return by Death. Fails explicitly if
            // the player already carries it.
            .then(Commands.literal("grantauthority")
                .requires(src -> src.hasPermission(2))
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(context -> grantAuthority(
                        context.getSource(),
                        EntityArgument.getPlayer(context, "player")))))

            // /rbd restore <player> [slot]
            // Lists a player's saved checkpoints, or restores the given slot.
            .then(Commands.literal("restore")
                .requires(src -> src.hasPermission(2))
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(context -> listCheckpoints(
                        context.getSource(),
                        EntityArgument.getPlayer(context, "player")))
                    .then(Commands.argument("slot", IntegerArgumentType.integer(1, 3))
                        .executes(context -> {
                            ServerPlayer target =
                                EntityArgument.getPlayer(context, "player");
                            int slot = IntegerArgumentType.getInteger(context, "slot");
                            // The slot argument is 1-based and bounded 1 to 3, while
                            // restoreFromCheckpoint takes a 0-based index. So slot 1 reads index 0
                            // and slot 3 reads index 2. A false result means nothing was stored at
                            // that index.
                            boolean ok = DeathHandler.restoreFromCheckpoint(target, slot - 1);
                            if (!ok) {
                                context.getSource().sendFailure(
                                    Component.literal("§c" + target.getGameProfile().getName()
                                        + " has no checkpoint in slot " + slot + "."));
                                // Returning 0 after sendFailure marks the command as failed
                                // without throwing, so the operator gets the readable message
                                // rather than a syntax error.
                                return 0;
                            }
                            context.getSource().sendSuccess(() -> Component.literal(
                                "§5[Re:Zero] Restored " + target.getGameProfile().getName()
                                    + " to checkpoint #" + slot + "."), true);
                            target.sendSystemMessage(Component.literal(
                                "§5[Re:Zero] §oThe witch returns what the timeline took."));
                            return 1;
                        })))
            )

            // /rbd unstuck [player]
            // Frees a player from a softlock. Defaults to the sender;
            // /rbd unstuck <player> requires level 2.
            .then(Commands.literal("unstuck")
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    // The sender form passes the player's own server reference. Its feedback is
                    // not broadcast to operators because the player is only acting on themselves.
                    DeathHandler.unstuck(player, player.server);
                    context.getSource().sendSuccess(() -> Component.literal(
                        "§5[Re:Zero] §oThe timeline lets go of you."), false);
                    return 1;
                })
                .then(Commands.argument("player", EntityArgument.player())
                    .requires(src -> src.hasPermission(2))
                    .executes(context -> {
                        ServerPlayer target =
                            EntityArgument.getPlayer(context, "player");
                        // The targeted form is reachable only through the argument node, which
                        // requires level 2. An ordinary player can free only themselves.
                        DeathHandler.unstuck(target, target.server);
                        context.getSource().sendSuccess(() -> Component.literal(
                            "§5[Re:Zero] Freed " + target.getGameProfile().getName()
                                + " from a softlock."), true);
                        return 1;
                    }))
            )

            // /rbd benchmark <blocks> [chests]
            // Builds a throwaway platform, runs two rewinds (classic, then
            // fast), prints the timings, then undoes everything.
            .then(Commands.literal("benchmark")
                .requires(src -> src.hasPermission(2))
                .then(Commands.argument("blocks", IntegerArgumentType.integer(100, 500_000))
                    .executes(context -> benchmark(
                        context.getSource(),
                        IntegerArgumentType.getInteger(context, "blocks"), 0))
                    .then(Commands.argument("chests", IntegerArgumentType.integer(0, 2000))
                        .executes(context -> benchmark(
                            context.getSource(),
                            IntegerArgumentType.getInteger(context, "blocks"),
                            IntegerArgumentType.getInteger(context, "chests")))))
            )

            // /rbd testflashback
            // Starts a test flashback capture for the sender.
            .then(Commands.literal("testflashback")
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    DeathHandler.startTestFlashback(player);
                    player.sendSystemMessage(Component.literal(
                        "§5[Re:Zero] §oCapturing memories... you have 5 seconds."));
                    return 1;
                })
            )

            // /rbd removeauthority [player]
            // Revokes Return by Death. Defaults to the sender; fails
            // explicitly if the player doesn't carry it, like grantauthority.
            .then(Commands.literal("removeauthority")
                .requires(src -> src.hasPermission(2))
                .executes(context -> removeAuthority(
                    context.getSource(),
                    context.getSource().getPlayerOrException()))
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(context -> removeAuthority(
                        context.getSource(),
                        EntityArgument.getPlayer(context, "player")))))
        );
    }

    /** Lists a player's saved checkpoints, newest first. */
    private static int listCheckpoints(CommandSourceStack source, ServerPlayer target) {
        // Slot numbers shown here come purely from list position, and restore maps slot n back to
        // index n - 1. The two commands agree only while getCheckpointHistory returns entries in
        // the same order for both.
        java.util.List<net.minecraft.nbt.CompoundTag> history =
            DeathHandler.getCheckpointHistory(target);
        if (history.isEmpty()) {
            source.sendFailure(Component.literal("§c"
                + target.getGameProfile().getName() + " has no saved checkpoints."));
            return 0;
        }

        source.sendSuccess(() -> Component.literal(
            "§5[Re:Zero] Saved checkpoints for §d" + target.getGameProfile().getName()
                + "§7 (newest first):"), false);
        for (int i = 0; i < history.size(); i++) {
            // Copies into final locals are needed because the sendSuccess lambda can only capture
            // effectively final variables, and the loop counter i changes each pass.
            final int slot = i + 1; // 1-based, matching /rbd restore's argument
            final String age = DeathHandler.checkpointAgeLabel(history.get(i));
            source.sendSuccess(() -> Component.literal("  §d#" + slot + "§7 — saved at §f"
                + age), false);
        }
        source.sendSuccess(() -> Component.literal("§7Use §f/rbd restore "
            + target.getGameProfile().getName() + " <#>§7 to restore one."), false);
        // The result is the number of checkpoints listed. For example, three saved checkpoints
        // print three slot lines and return 3, while an empty history returned 0 above.
        return history.size();
    }

    /**
     * Builds a single status line from DeathHandler and MiasmaManager reads. Nothing is changed,
     * so it always returns 1 once the target is resolved.
     */
    private static int status(CommandSourceStack source, ServerPlayer target) {
        String name = target.getGameProfile().getName();
        boolean holder = DeathHandler.isHolder(target);
        int miasma = MiasmaManager.get(target);
        String stage = MiasmaManager.stageName(MiasmaManager.stage(target));
        // A negative age is the signal that the player has no checkpoint, which the next line
        // renders as "none".
        long ageMs = DeathHandler.checkpointAgeMillis(target);
        // Minutes come from whole division by 60000, and seconds from whole seconds modulo 60,
        // evaluated before the string concatenation because % binds tighter than +. For example,
        // 125000 ms gives 2 and 125 % 60 = 5, so "2m 5s ago". Minutes are not wrapped into hours,
        // so 3725000 ms shows "62m 5s ago".
        String age = ageMs < 0 ? "none" : (ageMs / 60_000) + "m " + (ageMs / 1000) % 60 + "s ago";

        source.sendSuccess(() -> Component.literal("§5[Re:Zero] §d" + name
            + "§7 — authority: " + (holder ? "§dyes" : "§7no")
            + "§7, scent: §d" + miasma + "§7 (" + stage + ")"
            + ", checkpoint: §d" + age), false);
        return 1;
    }

    private static int grantAuthority(CommandSourceStack source, ServerPlayer target) {
        // Checking the flag first makes a repeated grant fail with 0 and an explicit message,
        // rather than setting it again and re-sending the player's grant message.
        if (DeathHandler.isHolderFlag(target)) {
            source.sendFailure(Component.literal("§c"
                + target.getGameProfile().getName() + " already carries Return by Death."));
            return 0;
        }
        DeathHandler.setHolder(target, true);
        source.sendSuccess(() -> Component.literal("§5[Re:Zero] Return by Death granted to "
            + target.getGameProfile().getName() + "."), true);
        target.sendSystemMessage(Component.literal(
            "§5[Re:Zero] §oThe witch's love has found you."));
        return 1;
    }

    /**
     * Strips Return by Death from a player. Mirrors {@link #grantAuthority}
     * in naming and in its explicit failure when there is nothing to do.
     */
    private static int removeAuthority(CommandSourceStack source, ServerPlayer target) {
        // This is the mirror of the grant check. Revoking from a player without the flag reports
        // failure and returns 0 instead of calling removeAuthority.
        if (!DeathHandler.isHolderFlag(target)) {
            source.sendFailure(Component.literal("§c"
                + target.getGameProfile().getName() + " does not carry Return by Death."));
            return 0;
        }
        DeathHandler.removeAuthority(target);
        source.sendSuccess(() -> Component.literal("§5[Re:Zero] Return by Death revoked from "
            + target.getGameProfile().getName() + "."), true);
        target.sendSystemMessage(Component.literal(
            "§5[Re:Zero] §oThe witch's authority has left you."));
        return 1;
    }

    /** Runs {@link RewindBenchmark} and reports its lines; see it for the build/time/undo flow. */
    private static int benchmark(CommandSourceStack src, int blocks, int chests)
            throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        // The throws clause lets the executes lambdas call this method directly, because
        // Brigadier's command callback may throw CommandSyntaxException. That is also how a
        // non-player source fails here.
        ServerPlayer player = src.getPlayerOrException();
        // The intro message is sent before RewindBenchmark.run is called, so it reaches the
        // operator ahead of the result lines that run returns.
        src.sendSuccess(() -> Component.literal("§5[RBD] Benchmark: building and rewinding "
            + blocks + " blocks twice (classic, then fast)..."), false);
        for (String line : RewindBenchmark.run(player, blocks, chests)) {
            // Each result line becomes its own chat message with the same prefix. The enhanced-for
            // variable is fresh on each pass, so the lambda can capture it.
            src.sendSuccess(() -> Component.literal("§d  " + line), false);
        }
        return 1;
    }
}
