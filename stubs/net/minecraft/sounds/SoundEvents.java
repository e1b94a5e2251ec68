// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the sound events the mod names.
// Sounds without a name here are named by their SRG field.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** AMBIENT_CAVE */
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(named("ambient.cave"));
    /** AMBIENT_SOUL_SAND_VALLEY_MOOD */
    public static final Holder.Reference<SoundEvent> f_12325_ = new Holder.Reference<>(named("ambient.soul_sand_valley.mood"));
    /**
     * Each event from here on has its SRG field name as its id path, unlike Minecraft, where each
     * field holds the sound's real id.
     */
    public static final SoundEvent f_11745_ = named("f_11745_");
    public static final SoundEvent f_11749_ = named("f_11749_");
    public static final SoundEvent f_11837_ = named("f_11837_");
    public static final SoundEvent f_11852_ = named("f_11852_");
    public static final SoundEvent f_11919_ = named("f_11919_");
    public static final SoundEvent f_11922_ = named("f_11922_");
    public static final SoundEvent f_11992_ = named("f_11992_");
    public static final SoundEvent f_11993_ = named("f_11993_");
    public static final SoundEvent f_11997_ = named("f_11997_");
    public static final SoundEvent f_12286_ = named("f_12286_");
    public static final SoundEvent f_12314_ = named("f_12314_");
    public static final SoundEvent f_12374_ = named("f_12374_");
    public static final SoundEvent f_12404_ = named("f_12404_");
    public static final SoundEvent f_12423_ = named("f_12423_");
    public static final SoundEvent f_12432_ = named("f_12432_");
    public static final SoundEvent f_12442_ = named("f_12442_");
    public static final SoundEvent f_12447_ = named("f_12447_");
    public static final SoundEvent f_12503_ = named("f_12503_");
    public static final SoundEvent f_12554_ = named("f_12554_");
    public static final SoundEvent f_12556_ = named("f_12556_");
    public static final SoundEvent f_12559_ = named("f_12559_");
    public static final SoundEvent f_12598_ = named("f_12598_");
    public static final SoundEvent f_12627_ = named("f_12627_");
    public static final SoundEvent f_12635_ = named("f_12635_");
    public static final SoundEvent f_144098_ = named("f_144098_");

    private static SoundEvent named(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
