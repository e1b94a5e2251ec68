// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType WOOD = new SoundType("wood");

    private final SoundEvent breakSound;

    public SoundType(String name) {
        this.breakSound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + ".break"));
    }

    /** getBreakSound */
    public SoundEvent m_56775_() { return breakSound; }
}
