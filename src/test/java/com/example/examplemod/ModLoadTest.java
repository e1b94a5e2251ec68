/*
 * Checks what the single mod load printed: the banner, the stalker type, both sounds, and the
 * renderer with its texture found. Then a spawned stalker must report 100 and 32 for the values
 * checked, and info must answer.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.ai.attributes.Attributes;

class ModLoadTest {
    @Test
    void loadsTypeSoundsAttributesRendererAndCommands() {
        Host host = new Host();
        // Captured once, when the Host class loads, so this holds the load log whichever test
        // touches Host first.
        String load = Host.LOAD_OUTPUT;
        assertTrue(load.contains("HORROR MOD INITIALIZATION"), load);
        assertTrue(load.contains("entity_type lurkingdepths:stalker registered"), load);
        assertTrue(load.contains("sound_event lurkingdepths:cave_ambience registered"), load);
        assertTrue(load.contains("sound_event lurkingdepths:fake_animal_sounds registered"), load);
        assertTrue(load.contains("lurkingdepths:stalker renderer built, texture lurkingdepths:textures/entity/stalker.png found"), load);

        StalkerEntity stalker = host.spawnStalker();
        assertEquals(100.0F, stalker.m_21233_());
        assertEquals(32.0, stalker.m_21051_(Attributes.f_22277_).getValue());
        assertTrue(host.run("/horror info").contains("Stalker Info:"));
    }
}
