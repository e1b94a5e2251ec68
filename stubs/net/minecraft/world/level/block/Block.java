// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a block type: its id, whether it is solid, the light it gives and its sounds.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final ResourceLocation id;
    private final boolean solid;
    private final int lightEmission;
    private final SoundType soundType;
    private final BlockState defaultState;

    public Block(String id, boolean solid, int lightEmission, SoundType soundType, Property<?>... properties) {
        this.id = new ResourceLocation("minecraft", id);
        this.solid = solid;
        this.lightEmission = lightEmission;
        this.soundType = soundType;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getDefaultValue());
        }
        this.defaultState = new BlockState(this, values);
    }

    /** defaultBlockState */
    public BlockState m_49966_() { return defaultState; }

    public boolean isSolid() { return solid; }

    public int getLightEmission() { return lightEmission; }

    public SoundType getSoundType() { return soundType; }

    @Override
    public String toString() { return id.toString(); }
}
