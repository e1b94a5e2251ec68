// Stand-in for Forge 47 in this project (Forge is not served here): a registry of values by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public IForgeRegistry(String name) { this.name = name; }

    public void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " " + id);
        System.out.println("[Registry] " + name + " " + id + " registered");
    }
}
