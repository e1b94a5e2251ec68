// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a torch on a wall, facing away from it.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class WallTorchBlock extends Block {
    /** FACING */
    public static final Property<Direction> f_58119_ = BlockStateProperties.f_61374_;

    public WallTorchBlock(String id, int lightEmission) {
        super(id, false, lightEmission, SoundType.WOOD, f_58119_);
    }
}
