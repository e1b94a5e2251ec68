// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the sound categories.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, HOSTILE, PLAYERS, AMBIENT }
