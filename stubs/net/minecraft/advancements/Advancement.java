// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): an advancement: its id, criteria and title.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;
    private final String title;

    public Advancement(ResourceLocation id, List<String> criteria, String title) {
        this.id = id;
        this.criteria = criteria;
        this.title = title;
    }

    public List<String> getCriteria() { return criteria; }

    public String getTitle() { return title; }
}
