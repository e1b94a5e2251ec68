// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the host's start. It loads the mod, builds one small
// world with one player, then reads lines from standard input: "/..." is typed by the player in
// chat, a line without "/" at the server console, "tick N" runs N ticks, "tp X Y Z" moves the player.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level, "Player");

    /**
     * A dark stone cave floor at y=19 under a grass surface at y=64 that shuts out the sky, the
     * player at (0.5, 20, 0.5), a standing torch and a wall torch near the player, and a short
     * dirt wall at x=6. Blocks set with flag 0 are not sent to the player, so nothing is printed.
     */
    public Main() {
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) {
                level.m_7731_(new BlockPos(x, 19, z), Blocks.f_50069_.m_49966_(), 0);
                level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50440_.m_49966_(), 0);
            }
        }
        level.m_7731_(new BlockPos(3, 20, 0), Blocks.f_50081_.m_49966_(), 0);
        level.m_7731_(new BlockPos(0, 20, -4), Blocks.f_50069_.m_49966_(), 0);
        level.m_7731_(new BlockPos(0, 21, -4), Blocks.f_50069_.m_49966_(), 0);
        level.m_7731_(new BlockPos(0, 21, -3),
                Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.SOUTH), 0);
        for (int z = -2; z <= 2; z++) {
            level.m_7731_(new BlockPos(6, 20, z), Blocks.f_50493_.m_49966_(), 0);
            level.m_7731_(new BlockPos(6, 21, z), Blocks.f_50493_.m_49966_(), 0);
        }
        player.m_6034_(0.5, 20, 0.5);
        level.m_7967_(player);
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (line.startsWith("/")) {
            server.runCommand(line.substring(1), player);
        } else if (words[0].equals("tick") && words.length == 2) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) level.tick();
        } else if (words[0].equals("tp") && words.length == 4) {
            player.m_6034_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        } else {
            server.runCommand(line, null);
        }
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        // The host's log settings: INFO and up, on standard output beside what the player sees.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        ModLoader.load();
        Main main = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            main.run(line.trim());
        }
    }
}
