// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** FACING, any of the six directions */
    public static final Property<Direction> f_61372_ = new Property<>("facing", Direction.NORTH);
    /** HORIZONTAL_FACING */
    public static final Property<Direction> f_61374_ = new Property<>("facing", Direction.NORTH);
}
