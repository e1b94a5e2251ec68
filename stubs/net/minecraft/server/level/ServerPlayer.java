// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a player on the server: reads chat, makes advancements.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    /** getAdvancements */
    public PlayerAdvancements m_8960_() { return advancements; }

    /** sendSystemMessage: shown in the player's chat */
    @Override
    public void m_213846_(Component message) {
        System.out.println("[Chat] " + message.getString());
    }
}
