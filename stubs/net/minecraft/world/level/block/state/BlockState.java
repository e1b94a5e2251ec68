// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a block with the values of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** getBlock */
    public Block m_60734_() { return block; }

    /** is(Block) */
    public boolean m_60713_(Block other) { return block == other; }

    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }

    /** isSolid */
    public boolean m_280296_() { return block.isSolid(); }

    /** isFaceSturdy: a solid block is a full cube, sturdy on every face */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return block.isSolid(); }

    /** getSoundType */
    public SoundType m_60827_() { return block.getSoundType(); }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // Each call builds a new state, unlike Minecraft, which returns the one shared state from
        // a precomputed table, so states must be compared with equals here. A value the property
        // does not allow is not rejected as in Minecraft.
        return new BlockState(block, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
