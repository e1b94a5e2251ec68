package com.example.examplemod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

/**
 * The start's world and player, with the mod loaded once by the stand-in loader, as the start
 * does. run() takes the lines a user types at the start and returns what they printed.
 */
final class Host {
    static final String LOAD_OUTPUT = capture(() -> {
        try {
            ModLoader.load();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    });
    private static long lastFreshTime;

    final Main main;
    final ServerLevel level;
    final ServerPlayer player;

    Host() {
        Main[] started = new Main[1];
        capture(() -> started[0] = new Main());
        main = started[0];
        level = main.level;
        player = main.player;
        StalkerEntity.setDebugMode(false);
    }

    String run(String... lines) {
        return capture(() -> {
            for (String line : lines) main.run(line);
        });
    }

    static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    StalkerEntity stalker() {
        return StalkerEntity.getActiveStalker(player);
    }

    StalkerEntity spawnStalker() {
        run("/horror stalker spawn");
        return stalker();
    }

    /** Moves the player 5 blocks from the stalker toward the middle of the cave, in plain sight. */
    void standBeforeStalker(StalkerEntity stalker) {
        double length = Math.hypot(stalker.m_20185_(), stalker.m_20189_());
        player.m_6034_(stalker.m_20185_() * (1 - 5 / length), 20, stalker.m_20189_() * (1 - 5 / length));
    }

    /**
     * The handlers keep their clocks in statics shared by every world. A game time past every
     * earlier one puts their cooldowns and clean-ups behind it.
     */
    void freshGameTime() {
        lastFreshTime += 10_000_000;
        level.setGameTime(lastFreshTime);
    }

    BlockState block(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    void set(int x, int y, int z, BlockState state) {
        level.m_7731_(new BlockPos(x, y, z), state, 0);
    }
}
