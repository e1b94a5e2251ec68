// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): who runs a command: a player, or the console.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    /** getPlayer: null from the console */
    public ServerPlayer m_230896_() { return player; }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        System.out.println("[Reply] " + message.get().getString());
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        System.out.println("[Failure] " + message.getString());
    }
}
