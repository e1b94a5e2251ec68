// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the renderer of each entity type. Once the client is
// set up, each renderer is built and the texture it names is looked up in the resources.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    /** register */
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static void createEntityRenderers(Level clientLevel) {
        PROVIDERS.forEach((type, provider) -> build(type, provider, clientLevel));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> void build(EntityType<?> type, EntityRendererProvider<?> provider, Level clientLevel) {
        EntityRenderer<T> renderer = ((EntityRendererProvider<T>) provider).create(new EntityRendererProvider.Context());
        ResourceLocation texture = renderer.m_5478_((T) type.m_20615_(clientLevel));
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        boolean found = EntityRenderers.class.getClassLoader().getResource(path) != null;
        System.out.println("[Client] " + type + " renderer built, texture " + texture + (found ? " found" : " missing"));
    }
}
