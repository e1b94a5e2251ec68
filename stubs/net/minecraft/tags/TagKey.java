// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a named tag and the values it holds.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> values;

    public TagKey(ResourceLocation location, Set<T> values) {
        this.location = location;
        this.values = values;
    }

    public boolean contains(T value) { return values.contains(value); }
}
