/*
 * Follows a spawned stalker through its tick-driven life. It keeps still while unseen and reacts
 * within a tick when the player stands five blocks before it. The tests also cover the visible
 * toggle, attacks that break dirt and hurt the player, giving up after 300 ticks, one-time
 * advancements and night sounds. Random outcomes are retried with fresh spawns, each replacing the
 * last.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class StalkerLifeTest {
    private final Host host = new Host();

    @Test
    void lurksInItsPoseUntilSpotted() {
        StalkerEntity stalker = host.spawnStalker();
        // Height 17, five blocks off on z, keeps the player unseen, so over 40 ticks neither
        // rotation nor x may change.
        host.run("tp " + stalker.m_20185_() + " 17 " + (stalker.m_20189_() + 5), "tick 1");
        float pose = stalker.m_146908_();
        double x = stalker.m_20185_();
        host.run("tick 40");
        assertFalse(stalker.isRemoved());
        assertEquals("Lurking", stalker.getCurrentState());
        assertEquals(pose, stalker.m_146908_());
        assertEquals(x, stalker.m_20185_());
    }

    @Test
    void spottedItAttacksOrVanishesOnTheTenthTick() {
        boolean attacked = false;
        boolean vanished = false;
        // Spawns again and again, up to 300 times, until both outcomes have been seen. A hostile
        // sound at the stalker's block centre marks it as spotted. After that, either it is
        // Attacking with a second sound, or it is still there after 8 more ticks and is discarded
        // on the next, the tenth counting the first.
        for (int i = 0; i < 300 && !(attacked && vanished); i++) {
            StalkerEntity stalker = host.spawnStalker();
            host.standBeforeStalker(stalker);
            BlockPos at = stalker.m_20183_();
            String out = host.run("tick 1");
            // A wall or structure may stand between them: then it is not spotted, and the same
            // sound may be a block broken in its path.
            if (!out.contains("minecraft:f_12442_ (hostile) at (" + (at.m_123341_() + 0.5) + ", "
                    + (at.m_123342_() + 0.5) + ", " + (at.m_123343_() + 0.5) + ")")) continue;
            if (stalker.getCurrentState().equals("Attacking")) {
                attacked = true;
                assertTrue(out.contains("minecraft:f_11922_ (hostile)"), out);
            } else {
                vanished = true;
                host.run("tick 8");
                assertFalse(stalker.isRemoved());
                assertTrue(host.run("tick 1").contains("lurkingdepths:stalker removed (discarded)"));
            }
        }
        assertTrue(attacked && vanished);
    }

    @Test
    void visibleForcesItToBeSpottedAndTwiceRestores() {
        StalkerEntity stalker = host.spawnStalker();
        host.run("tp " + stalker.m_20185_() + " 17 " + (stalker.m_20189_() + 5));
        // Toggling twice leaves it unseen for 20 ticks. A single toggle then forces a spotting, so
        // within 11 ticks it has attacked or vanished.
        assertTrue(host.run("/horror stalker visible", "/horror stalker visible").contains("[Reply] Toggled visibility"));
        host.run("tick 20");
        assertFalse(stalker.isRemoved());
        assertEquals("Lurking", stalker.getCurrentState());

        host.run("/horror stalker visible", "tick 11");
        assertTrue(stalker.isRemoved() || stalker.getCurrentState().equals("Attacking"));
    }

    @Test
    void attackingItBreaksDirtInItsWayAndHurts() {
        StalkerEntity stalker = host.spawnStalker();
        stalker.m_6034_(2.5, 20, 0.5);
        // With the player 7 blocks along x, 80 attacking ticks break the dirt at x 6 at both
        // heights in the stalker's path. The dirt beside it at z 1 stays, and the player takes a
        // 3.0 hit.
        String out = host.run("tp 9.5 20 0.5", "/horror state attacking", "tick 80");
        assertTrue(out.contains("[Block] minecraft:dirt broken at (6, 21, 0)"), out);
        assertTrue(out.contains("[Block] minecraft:dirt broken at (6, 20, 0)"), out);
        assertTrue(host.block(6, 20, 1).m_60713_(Blocks.f_50493_));
        assertTrue(out.contains("[Damage] Player took 3.0 from lurkingdepths:stalker"), out);
        String close = host.run("tick 40");
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the hit
        // count: two in 40 ticks, one per 20.
        assertEquals(2, close.split("\\[Damage]", -1).length - 1, "one hit a second: " + close);
    }

    @Test
    void anAttackThatCannotReachGivesUpAfter300Ticks() {
        host.run("/horror debug toggle");
        StalkerEntity stalker = host.spawnStalker();
        stalker.m_6034_(-10.5, 20, -10.5);
        // Walls the stalker's block on four sides, two high, so it cannot reach the player. After
        // 299 ticks it remains, and the 300th despawns it with a chat notice shown because debug
        // mode is on.
        for (int y = 20; y <= 21; y++) {
            host.set(-12, y, -11, Blocks.f_50069_.m_49966_());
            host.set(-10, y, -11, Blocks.f_50069_.m_49966_());
            host.set(-11, y, -12, Blocks.f_50069_.m_49966_());
            host.set(-11, y, -10, Blocks.f_50069_.m_49966_());
        }
        host.run("tp -10.5 20 -2.5", "/horror state attacking", "tick 299");
        assertFalse(stalker.isRemoved());
        String out = host.run("tick 1");
        assertTrue(out.contains("[Chat] Stalker failed to catch player and despawned"), out);
        assertTrue(stalker.isRemoved());
    }

    @Test
    void advancementsAreMadeOnceEach() {
        assertTrue(host.run("/horror stalker spawn").contains("[Advancement] Player has made the advancement [Something Is Watching]"));
        // Each advancement is made once, so the second spawn prints none. The second advancement
        // needs a spotting, retried up to 300 times.
        assertFalse(host.run("/horror stalker spawn").contains("[Advancement]"));
        String all = "";
        for (int i = 0; i < 300 && !all.contains("It Saw You"); i++) {
            StalkerEntity stalker = host.spawnStalker();
            host.standBeforeStalker(stalker);
            all += host.run("tick 1");
        }
        assertTrue(all.contains("[Advancement] Player has made the advancement [It Saw You]"), all);
    }

    @Test
    void boldStalkersPlayNightSoundsAsTheyTick() {
        // Night at this game time. From the unseen spot, each try spawns, ticks once and moves
        // back to the middle, until the night sound plays or 100 tries pass.
        host.level.setGameTime(500_000);
        host.level.m_8615_(18_000);
        String heard = "";
        for (int i = 0; i < 100 && !heard.contains("minecraft:f_12503_"); i++) {
            StalkerEntity stalker = host.spawnStalker();
            heard = host.run("tp " + stalker.m_20185_() + " 17 " + (stalker.m_20189_() + 5), "tick 1", "tp 0.5 20 0.5");
        }
        assertTrue(heard.contains("minecraft:f_12503_ (ambient)"), heard);
    }
}
