// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the spawn categories of entity types.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }
