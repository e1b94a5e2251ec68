/*
 * Checks the mod's tick-driven horror handlers in two ways: by ticking the Host's world and
 * reading the printed log lines, and by calling handler entry points directly under Host.capture.
 * Underground ticks must bring cave sounds and creepers, and the surface must bring neither. Dark
 * ticks bring sounds, structures and a torch that goes out and comes back. A played sound holds
 * all ambient events for 600 ticks, and structures stop at three per chunk until a daily clean-up.
 * Tests that rely on these clocks call freshGameTime first, because the handlers keep their clocks
 * in shared statics.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

class HandlersTest {
    /**
     * Any minecraft sound line at volume 0.15 or 0.25, the two volumes these tests treat as
     * ambient events.
     */
    private static final Pattern AMBIENT_SOUND = Pattern.compile("\\[Sound] minecraft:\\S+ \\(\\w+\\) at .* volume 0\\.(15|25)");
    private static final String CAVE_SOUND = "lurkingdepths:cave_ambience -> assets/lurkingdepths/sounds/cave_ambience.ogg (players)";

    private final Host host = new Host();

    /**
     * Ticks 100 at a time for up to 400 rounds (40000 ticks) and stops once every wanted text has
     * appeared. It returns all output either way, so callers can report what is missing.
     */
    private String tickUntil(String... wanted) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            all.append(host.run("tick 100"));
            if (java.util.Arrays.stream(wanted).allMatch(w -> all.toString().contains(w))) break;
        }
        return all.toString();
    }

    @Test
    void cavesPlaySoundsAndBringCreepersUnderground() {
        String out = tickUntil(CAVE_SOUND, "[Entity] minecraft:creeper added");
        assertTrue(out.contains(CAVE_SOUND) && out.contains("[Entity] minecraft:creeper added"), out);
    }

    @Test
    void noCaveEventsOnTheSurface() {
        // At height 65 above the origin, 5000 ticks print no mod sound and no creeper.
        String out = host.run("tp 0.5 65 0.5", "tick 5000");
        assertFalse(out.contains("lurkingdepths:") || out.contains("creeper"), out);
    }

    @Test
    void triggeredCaveSoundResolvesThroughSoundsJson() {
        String out = Host.capture(() -> HorrorEventHandler.triggerAmbientSound(host.player));
        // A direct trigger plays at the player's spot, 0.5, 20.0, 0.5, at volume 0.50, and the id
        // resolves to the ogg file named for it.
        assertTrue(out.contains("[Sound] " + CAVE_SOUND + " at (0.5, 20.0, 0.5) volume 0.50"), out);
    }

    @Test
    void triggeredCreeperStandsBehindThePlayerUnlessBlocked() {
        // With this rotation, the creeper must appear at the player's height and z, with x between
        // -7.5 and -4.5. Filling x -8 to -4 at that row with blocks then leaves no spot, and
        // nothing is printed.
        host.player.m_146922_(-90);
        String out = Host.capture(() -> HorrorEventHandler.triggerCreeperSpawn(host.player));
        Matcher at = Pattern.compile("creeper added at \\(([-\\d.]+), 20\\.0, 0\\.5\\)").matcher(out);
        assertTrue(at.find(), out);
        double x = Double.parseDouble(at.group(1));
        assertTrue(x >= -7.5 && x <= -4.5, out);

        for (int x2 = -8; x2 <= -4; x2++) host.set(x2, 20, 0, Blocks.f_50069_.m_49966_());
        assertEquals("", Host.capture(() -> HorrorEventHandler.triggerCreeperSpawn(host.player)));
    }

    @Test
    void darkTicksBringSoundsStructuresAndFlickeringLights() {
        host.freshGameTime();
        host.run("/horror debug toggle");
        // Waits for four signs: a structure, the torch at 3, 20, 0 turned to air, a 0.25-volume
        // sound, and the torch put back. The air change must be followed directly by a sound at
        // the block's centre, and the torch must return after it.
        String out = tickUntil("[Chat] Spawned structure type", "[Block] minecraft:air set at (3, 20, 0)", "volume 0.25",
                "[Block] minecraft:torch set at (3, 20, 0)");
        assertTrue(AMBIENT_SOUND.matcher(out).find(), out);
        assertTrue(out.contains("[Chat] Spawned structure type"), out);
        assertTrue(out.contains("[Block] minecraft:air set at (3, 20, 0)\n[Sound] minecraft:f_144098_ (blocks) at (3.5, 20.5, 0.5) volume 0.10"), out);
        assertTrue(out.lastIndexOf("[Block] minecraft:torch set at (3, 20, 0)") > out.indexOf("[Block] minecraft:air set at (3, 20, 0)"), out);
    }

    @Test
    void aPlayedSoundHoldsEveryAmbientEventFor600Ticks() {
        host.freshGameTime();
        host.run("/horror debug toggle");
        long playedAt = -1;
        // Ticks one at a time to catch the game time of the first ambient sound within 40000
        // ticks. The next 599 ticks must hold no sound, structure or air change, and a later sound
        // must still come within 40000 ticks of the first.
        for (int i = 0; i < 40000 && playedAt < 0; i++) {
            if (AMBIENT_SOUND.matcher(host.run("tick 1")).find()) playedAt = host.level.m_46467_();
        }
        assertTrue(playedAt > 0);
        String quiet = host.run("tick 599");
        assertFalse(AMBIENT_SOUND.matcher(quiet).find() || quiet.contains("Spawned structure") || quiet.contains("air set"), quiet);
        String next = "";
        while (!AMBIENT_SOUND.matcher(next).find() && host.level.m_46467_() < playedAt + 40000) next = host.run("tick 1");
        assertTrue(AMBIENT_SOUND.matcher(next).find());
    }

    @Test
    void structuresStopAtThreeAChunkUntilTheDailyCleanUp() {
        host.freshGameTime();
        host.run("/horror debug toggle");
        StringBuilder out = new StringBuilder();
        // Each success prints its chunk's count out of 3, so no count may pass 3. Twelve successes
        // mean the four chunks in reach are full, after which a call fails after 30 attempts.
        for (int i = 0; i < 150; i++) {
            out.append(Host.capture(() -> AmbientHorrorHandler.spawnCreepyStructure(host.level, host.player)));
        }
        Matcher count = Pattern.compile("Chunk structures: (\\d)/3").matcher(out);
        int spawned = 0;
        while (count.find()) {
            spawned++;
            assertTrue(Integer.parseInt(count.group(1)) <= 3, out.toString());
        }
        assertEquals(12, spawned, "three in each of the four chunks within reach");
        assertTrue(out.toString().contains("Failed to find a suitable location for structure after 30 attempts"));

        // Moving game time on by 24001 ticks passes the daily clean-up, so the next success counts
        // 1/3 again.
        host.level.setGameTime(host.level.m_46467_() + 24001);
        String again = "";
        for (int i = 0; i < 20 && !again.contains("Spawned"); i++) {
            again = Host.capture(() -> AmbientHorrorHandler.spawnCreepyStructure(host.level, host.player));
        }
        assertTrue(again.contains("(Chunk structures: 1/3)"), again);
    }

    @Test
    void specificStructuresOnlyOnGrass() {
        // The spot 0, 20, 8 and index -3 print nothing. The spot 0, 65, 0 with index 10 places a
        // redstone torch there, followed by a block sound.
        assertEquals("", Host.capture(() -> AmbientHorrorHandler.spawnSpecificStructure(host.level, new BlockPos(0, 20, 8), 0)));
        assertEquals("", Host.capture(() -> AmbientHorrorHandler.spawnSpecificStructure(host.level, new BlockPos(0, 65, 0), -3)));
        String out = Host.capture(() -> AmbientHorrorHandler.spawnSpecificStructure(host.level, new BlockPos(0, 65, 0), 10));
        assertTrue(out.startsWith("[Block] minecraft:redstone_torch set at (0, 65, 0)\n[Sound] minecraft:f_12374_ (blocks)"), out);
    }

    @Test
    void specificSoundsAndMessagesByIndex() {
        String out = Host.capture(() -> AmbientHorrorHandler.playSpecificSound(host.player, 14));
        // Index 14 gives a hostile sound at volume 0.15 with pitch 0.50 to 0.70. Index 0 gives the
        // cave ambience and -1 plays nothing, while message indexes 13 and -3 both return a
        // message.
        assertTrue(out.matches("\\[Sound] minecraft:f_11852_ \\(hostile\\) at .* volume 0\\.15 pitch 0\\.([56]\\d|70)\n"), out);
        assertTrue(Host.capture(() -> AmbientHorrorHandler.playSpecificSound(host.player, 0)).contains("minecraft:ambient.cave (ambient)"));
        assertEquals("", Host.capture(() -> AmbientHorrorHandler.playSpecificSound(host.player, -1)));
        assertEquals("IT'S HERE", AmbientHorrorHandler.getCreepyMessage(13));
        assertEquals("RUN", AmbientHorrorHandler.getCreepyMessage(-3));
    }
}
