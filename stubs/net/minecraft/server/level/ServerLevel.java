// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the server's world, which ticks.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    /** setDayTime */
    public void m_8615_(long time) { dayTime = time; }

    public void setGameTime(long time) { gameTime = time; }

    /** One tick: the clock moves on, every entity ticks, and removed ones are dropped. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.m_8119_();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
