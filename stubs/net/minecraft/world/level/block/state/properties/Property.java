// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a block state property with its default value.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final T defaultValue;

    public Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() { return defaultValue; }

    @Override
    public String toString() { return name; }
}
