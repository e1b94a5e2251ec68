/*
 * Builds one command tree rooted at the literal horror, with branches debug, stalker, state,
 * effect, sound, aggression and info, and returns its builder so the caller can add it to a
 * dispatcher. Most leaf executors follow the same path: they look up the player behind the command
 * source, ask StalkerEntity for that player's active stalker, call one method on it and reply with
 * a chat message. The debug toggle is the exception, since it only flips a static flag. Every
 * executor returns 1, whether or not a player or stalker was found, so the result count never
 * signals a failed lookup.
 */
package com.example.examplemod;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Debug commands for testing the Stalker entity
 */
public class DebugCommands {
    
    /**
     * Builds a fresh tree on each call, and ExperimentMod calls it once per command registration
     * event. The nested then calls turn the literals into space-separated paths, for example
     * horror stalker spawn or horror aggression increase.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> register() {
        return Commands.m_82127_("horror")
                .then(Commands.m_82127_("debug")
                        .then(Commands.m_82127_("toggle")
                                .executes(ctx -> {
                                    // newState is computed once and never reassigned, which lets
                                    // the message supplier below capture it. Only StalkerEntity's
                                    // flag is flipped here; HorrorEventHandler keeps its own flag,
                                    // which changes only through its own setDebugMode.
                                    boolean newState = !StalkerEntity.getDebugMode();
                                    StalkerEntity.setDebugMode(newState);
                                    ctx.getSource().m_288197_(() -> 
                                        Component.m_237113_("Debug mode: " + newState), true);
                                    return 1;
                                })))
                .then(Commands.m_82127_("stalker")
                        .then(Commands.m_82127_("spawn")
                                .executes(ctx -> {
                                    // The player lookup can yield null when the source has no
                                    // player, so every stalker executor checks it before use. Only
                                    // this spawn branch reports that case; the other branches
                                    // return 1 without a message.
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        // The spawn result is not checked, which is why the reply
                                        // only says an attempt is being made.
                                        StalkerEntity.spawnNewStalker(player);
                                        ctx.getSource().m_288197_(() -> 
                                            Component.m_237113_("Attempting to spawn stalker..."), true);
                                    } else {
                                        ctx.getSource().m_81352_(Component.m_237113_("Error: No player found"));
                                    }
                                    return 1;
                                }))
                        .then(Commands.m_82127_("remove")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        // A null result means there is no active stalker for this
                                        // player. This branch and the two effect branches send an
                                        // error in that case, whereas visible, state, sound,
                                        // aggression and info stay silent.
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // Nothing uses the stalker after this removal except
                                            // the reply, which is sent without checking the
                                            // outcome.
                                            stalker.m_142687_(Entity.RemovalReason.DISCARDED);
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Removed stalker"), true);
                                        } else {
                                            ctx.getSource().m_81352_(Component.m_237113_("No active stalker found"));
                                        }
                                    }
                                    return 1;
                                }))
                        .then(Commands.m_82127_("visible")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // Forces visibility to the opposite of what
                                            // isVisibleToPlayer reports right now, so a stalker
                                            // reported hidden is forced visible. Repeated use
                                            // alternates only if setForceVisible is reflected back
                                            // in isVisibleToPlayer.
                                            stalker.setForceVisible(!stalker.isVisibleToPlayer());
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Toggled visibility"), true);
                                        }
                                    }
                                    return 1;
                                })))
                .then(Commands.m_82127_("state")
                        .then(Commands.m_82127_("lurking")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // forceState receives the raw number 0 while the reply
                                            // names it lurking, so keep the two in step if
                                            // StalkerEntity's numbering changes.
                                            stalker.forceState(0);
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Set to lurking state"), true);
                                        }
                                    }
                                    return 1;
                                }))
                        .then(Commands.m_82127_("attacking")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // Same pattern with the raw number 3, which the reply
                                            // labels attacking.
                                            stalker.forceState(3);
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Set to attacking state"), true);
                                        }
                                    }
                                    return 1;
                                })))
                .then(Commands.m_82127_("effect")
                        .then(Commands.m_82127_("floating_block")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // As with spawn, the effect methods' outcome is not
                                            // checked, so these replies say Attempting or
                                            // Searching rather than confirming a change.
                                            stalker.tryPlaceFloatingBlock();
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Attempting to place floating block..."), true);
                                        } else {
                                            ctx.getSource().m_81352_(Component.m_237113_("No active stalker found"));
                                        }
                                    }
                                    return 1;
                                }))
                        .then(Commands.m_82127_("replace_torch")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            stalker.tryReplaceTorch();
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Searching for torches to replace..."), true);
                                        } else {
                                            ctx.getSource().m_81352_(Component.m_237113_("No active stalker found"));
                                        }
                                    }
                                    return 1;
                                })))
                .then(Commands.m_82127_("sound")
                        .then(Commands.m_82127_("night")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // Reports Played without checking whether
                                            // tryPlayNightSound actually produced a sound; the
                                            // abrupt branch below behaves the same way.
                                            stalker.tryPlayNightSound();
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Played night sound"), true);
                                        }
                                    }
                                    return 1;
                                }))
                        .then(Commands.m_82127_("abrupt")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            stalker.tryPlayAbruptSound();
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Played abrupt sound"), true);
                                        }
                                    }
                                    return 1;
                                })))
                .then(Commands.m_82127_("aggression")
                        .then(Commands.m_82127_("increase")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // Adds a fixed 0.2 step to the current level, so 0.5
                                            // becomes 0.7. The reply rereads getAggressionLevel
                                            // when the message is built, so it shows whatever the
                                            // setter stored, including any limit the setter
                                            // applies. The value is printed as a raw float, unlike
                                            // the two-decimal format used by info.
                                            stalker.setAggressionLevel(stalker.getAggressionLevel() + 0.2f);
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Increased aggression to: " + stalker.getAggressionLevel()), true);
                                        }
                                    }
                                    return 1;
                                }))
                        .then(Commands.m_82127_("decrease")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_230896_();
                                    if (player != null) {
                                        StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                        if (stalker != null) {
                                            // Subtracts the same 0.2 step, and like increase it
                                            // reports the value read back from the stalker rather
                                            // than the value it computed.
                                            stalker.setAggressionLevel(stalker.getAggressionLevel() - 0.2f);
                                            ctx.getSource().m_288197_(() -> 
                                                Component.m_237113_("Decreased aggression to: " + stalker.getAggressionLevel()), true);
                                        }
                                    }
                                    return 1;
                                })))
                .then(Commands.m_82127_("info")
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_230896_();
                            if (player != null) {
                                StalkerEntity stalker = StalkerEntity.getActiveStalker(player);
                                if (stalker != null) {
                                    // Builds a multi-line report with embedded newlines. %d
                                    // requires getTimeInState to return an integral type, or
                                    // String.format throws. %.2f rounds aggression to two decimal
                                    // places, and %.1f rounds the three position values and the
                                    // distance to one. This reply passes false as the second
                                    // argument, where every other reply passes true.
                                    ctx.getSource().m_288197_(() -> 
                                        Component.m_237113_(String.format(
                                            "Stalker Info:\n" +
                                            "State: %s\n" +
                                            "Aggression: %.2f\n" +
                                            "Time in state: %d ticks\n" +
                                            "Position: (%.1f, %.1f, %.1f)\n" +
                                            "Distance to player: %.1f blocks",
                                            stalker.getCurrentState(),
                                            stalker.getAggressionLevel(),
                                            stalker.getTimeInState(),
                                            stalker.m_20185_(),
                                            stalker.m_20186_(),
                                            stalker.m_20189_(),
                                            stalker.m_20270_(player)
                                        )), false);
                                }
                            }
                            // When there is no player or no stalker, nothing is sent and the
                            // command still returns 1.
                            return 1;
                        }));
    }
}
