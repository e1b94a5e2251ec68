// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): block tags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    /** VALID_SPAWN */
    public static final TagKey<Block> f_13048_ = new TagKey<>(new ResourceLocation("minecraft", "valid_spawn"),
            Set.of(Blocks.f_50440_, Blocks.f_50599_));
}
