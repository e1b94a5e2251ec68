/*
 * Drives the mod's /horror commands through the Host's command line and checks the replies, chat
 * lines and world changes they print. Each test starts from a new Host with its own world and
 * player and with debug mode off. Host.spawnStalker puts a stalker in place first where a command
 * needs one. Random outcomes are checked either by repeating a command a fixed number of times or
 * by retrying it through runUntil until an expected line appears.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;

class CommandsTest {
    /**
     * JUnit creates one instance per test method by default, so each test gets a world of its own.
     */
    private final Host host = new Host();

    @Test
    void debugToggleFlipsTheFlag() {
        // Host's constructor turns the flag off, so the first toggle must report true and the
        // second false.
        assertTrue(host.run("/horror debug toggle").contains("[Reply] Debug mode: true"));
        assertTrue(host.run("/horror debug toggle").contains("[Reply] Debug mode: false"));
    }

    @Test
    void spawnPutsALurkingStalker20To25BlocksAway() {
        // The spawn spot is picked at random, so five rounds are tried and each one must meet
        // every bound.
        for (int i = 0; i < 5; i++) {
            String out = host.run("/horror stalker spawn");
            assertTrue(out.contains("[Reply] Attempting to spawn stalker..."), out);
            StalkerEntity stalker = host.stalker();
            // The returned value is treated as a squared distance, hence the root: 16 blocks one
            // way and 12 the other give 400, which is 20.
            double distance = Math.sqrt(stalker.m_20183_().m_123331_(host.player.m_20183_()));
            assertTrue(distance >= 20 && distance <= 25, "distance " + distance);
            assertTrue(host.level.m_46803_(stalker.m_20183_()) <= 7);
            assertTrue(host.level.m_8055_(stalker.m_20183_().m_7495_()).m_280296_());
            assertEquals("Lurking", stalker.getCurrentState());
        }
        // Five spawns must leave exactly one live stalker, so each spawn has to discard the
        // previous one rather than add another.
        assertEquals(1, host.level.getEntities().stream().filter(e -> e instanceof StalkerEntity && !e.isRemoved()).count(),
                "each spawn replaces the player's earlier stalker");
    }

    @Test
    void spawnFindsNoPlaceOffTheFloorOrInDaylight() {
        // Debug mode makes failures print to chat. The first spawn leaves a stalker, then the
        // player moves to 200 20 200, where the next spawn finds no spot, discards the old stalker
        // anyway and leaves none active.
        host.run("/horror debug toggle", "/horror stalker spawn", "tp 200 20 200");
        String out = host.run("/horror stalker spawn");
        assertTrue(out.contains("[Chat] Failed to find valid spawn position"), out);
        assertTrue(out.contains("lurkingdepths:stalker removed (discarded)"), out);
        assertNull(host.stalker());
        // A second place, height 65 above the origin, must refuse the spawn as well.
        assertTrue(host.run("tp 0.5 65 0.5", "/horror stalker spawn").contains("Failed to find valid spawn position"));
        assertNull(host.stalker());
    }

    @Test
    void removeDiscardsTheStalker() {
        StalkerEntity stalker = host.spawnStalker();
        assertTrue(host.run("/horror stalker remove").contains("[Reply] Removed stalker"));
        assertTrue(stalker.isRemoved());
        // After a remove, the same player has no active stalker, so a second remove fails.
        assertTrue(host.run("/horror stalker remove").contains("[Failure] No active stalker found"));
    }

    @Test
    void stateCommandsSetTheState() {
        StalkerEntity stalker = host.spawnStalker();
        assertTrue(host.run("/horror state attacking").contains("[Reply] Set to attacking state"));
        assertEquals("Attacking", stalker.getCurrentState());
        assertTrue(host.run("/horror state lurking").contains("[Reply] Set to lurking state"));
        assertEquals("Lurking", stalker.getCurrentState());
    }

    @Test
    void aggressionMovesByAFifthWithinZeroAndOne() {
        host.spawnStalker();
        // Each step is 0.2 and the value is held within 0 to 1. One increase from 0.0 gives 0.2,
        // the two decreases stop at 0.0, five increases reach 1.0, and the sixth still reports
        // 1.0.
        assertTrue(host.run("/horror aggression increase").contains("[Reply] Increased aggression to: 0.2"));
        assertTrue(host.run("/horror aggression decrease").contains("[Reply] Decreased aggression to: 0.0"));
        assertTrue(host.run("/horror aggression decrease").contains("[Reply] Decreased aggression to: 0.0"));
        host.run("/horror aggression increase", "/horror aggression increase", "/horror aggression increase",
                "/horror aggression increase", "/horror aggression increase");
        assertTrue(host.run("/horror aggression increase").contains("[Reply] Increased aggression to: 1.0"));
    }

    @Test
    void infoReportsTheStalker() {
        StalkerEntity stalker = host.spawnStalker();
        // Seven ticks pass before info, so time in state reads 7. A distance starting with 2 fits
        // the 20 to 25 block spawn range.
        String out = host.run("tick 7", "/horror info");
        assertTrue(out.contains("State: Lurking\nAggression: 0.00\nTime in state: 7 ticks\n"), out);
        assertTrue(out.contains(String.format("Position: (%.1f, 20.0, %.1f)", stalker.m_20185_(), stalker.m_20189_())), out);
        assertTrue(out.contains("Distance to player: 2"), out);
    }

    @Test
    void floatingBlocksStopAtFivePerPlayerInOpenAir() {
        host.run("/horror debug toggle");
        host.spawnStalker();
        // The counter rises only when a placement is reported, because some attempts place
        // nothing. Each placed block must be solid with air on all six sides, and the attempt
        // after five must hit the cap.
        for (int placed = 0; placed < 5; ) {
            String out = host.run("/horror effect floating_block");
            assertTrue(out.contains("[Reply] Attempting to place floating block..."), out);
            java.util.regex.Matcher at = java.util.regex.Pattern.compile("Placed floating block at (-?\\d+), (-?\\d+), (-?\\d+)").matcher(out);
            if (at.find()) {
                placed++;
                net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(
                        Integer.parseInt(at.group(1)), Integer.parseInt(at.group(2)), Integer.parseInt(at.group(3)));
                assertFalse(host.level.m_8055_(pos).m_60795_());
                for (Direction side : Direction.values()) {
                    assertTrue(host.level.m_8055_(pos.m_121945_(side)).m_60795_(), "floating block touches " + side);
                }
            }
        }
        assertTrue(host.run("/horror effect floating_block").contains("Failed to place block: Maximum blocks reached"));
    }

    @Test
    void replaceTorchTakesTheWallTorchFirstAndKeepsItsFacing() {
        host.run("/horror debug toggle");
        host.spawnStalker();
        String out = host.run("/horror effect replace_torch");
        assertTrue(out.contains("[Reply] Searching for torches to replace..."), out);
        // The first replace takes the wall torch at 0, 21, -3, and its replacement keeps SOUTH
        // facing. The second takes the torch at 3, 20, 0, and a third finds none left.
        assertTrue(out.contains("Replaced wall torch at 0, 21, -3"), out);
        assertEquals(Blocks.f_50123_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.SOUTH), host.block(0, 21, -3));
        assertTrue(host.run("/horror effect replace_torch").contains("Replaced torch at 3, 20, 0"));
        assertTrue(host.block(3, 20, 0).m_60713_(Blocks.f_50174_));
        assertTrue(host.run("/horror effect replace_torch").contains("Failed to replace torch: No suitable torch found"));
    }

    @Test
    void nightSoundOnlyAtNightInLowLight() {
        StalkerEntity stalker = host.spawnStalker();
        // At this game time and the starting day time, the night sound must stay silent over 30
        // tries. Then day time 18000 and a spot one block from the torch at 3, 20, 0 must also
        // keep it silent.
        host.level.setGameTime(500_000);
        host.standBeforeStalker(stalker);
        for (int i = 0; i < 30; i++) {
            String out = host.run("/horror sound night");
            assertTrue(out.contains("[Reply] Played night sound"), out);
            assertFalse(out.contains("minecraft:f_12503_"), "a night sound by day");
        }
        host.level.m_8615_(18_000);
        host.run("tp 2.5 20 0.5");
        for (int i = 0; i < 30; i++) {
            assertFalse(host.run("/horror sound night").contains("minecraft:f_12503_"), "a night sound in torch light");
        }
        host.standBeforeStalker(stalker);
        // Back in front of the stalker at night, the sound must come within runUntil's 200 tries.
        assertTrue(runUntil("/horror sound night", "minecraft:f_12503_ (ambient)"));
    }

    @Test
    void abruptSoundPlaysNowAndThen() {
        host.standBeforeStalker(host.spawnStalker());
        assertTrue(host.run("/horror sound abrupt").contains("[Reply] Played abrupt sound"));
        assertTrue(runUntil("/horror sound abrupt", "minecraft:f_12442_ (hostile)"));
    }

    @Test
    void theConsoleHasNoPlayerAndPlayersWithoutAStalkerAreTold() {
        // Lines without the leading slash come from the console, which has no player: spawn says
        // so and the other commands print nothing. A player without a stalker is told so for
        // remove and the effects, while the other commands print nothing.
        assertTrue(host.run("horror stalker spawn").contains("[Failure] Error: No player found"));
        assertEquals("", host.run("horror stalker remove", "horror info", "horror effect floating_block"));
        for (String command : new String[] {"stalker remove", "effect floating_block", "effect replace_torch"}) {
            assertTrue(host.run("/horror " + command).contains("[Failure] No active stalker found"), command);
        }
        assertEquals("", host.run("/horror stalker visible", "/horror state attacking", "/horror sound night",
                "/horror aggression increase", "/horror info"));
    }

    /**
     * Runs the line up to 200 times and returns true as soon as one output contains the expected
     * text.
     */
    private boolean runUntil(String line, String heard) {
        for (int i = 0; i < 200; i++) {
            if (host.run(line).contains(heard)) return true;
        }
        return false;
    }
}
