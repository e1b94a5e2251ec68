// Stand-in for Forge 47 in this project (Forge is not served here): loads the mod as FML does: mods.toml, the @Mod
// class and its @Mod.EventBusSubscriber classes, registries, attributes, setup and renderers.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MODS_TOML = "META-INF/mods.toml";

    public static void load() throws ReflectiveOperationException {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
        List<Config> mods = new TomlParser().parse(toml).get("mods");
        String modId = mods.get(0).get("modId");
        System.out.println("[Load] Loading mod " + modId + " from " + toml);

        // The mod's classes are the ones beside its mods.toml, in a folder or a jar.
        String root = toml.toString().substring(0, toml.toString().length() - MODS_TOML.length());
        if (root.startsWith("jar:")) root = root.substring("jar:".length(), root.length() - "!/".length());
        IEventBus modEventBus = new EventBus();
        try (ScanResult scan = new ClassGraph().overrideClasspath(List.of(URI.create(root))).enableAnnotationInfo().scan()) {
            ClassInfo modClass = scan.getClassesWithAnnotation(Mod.class).stream()
                    .filter(c -> modId.equals(c.getAnnotationInfo(Mod.class).getParameterValues().getValue("value")))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modEventBus));
            Class.forName(modClass.getName(), true, loader).getDeclaredConstructor().newInstance();
            for (ClassInfo subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class)) {
                Object owner = subscriber.getAnnotationInfo(Mod.EventBusSubscriber.class).getParameterValues().getValue("modid");
                // Only the modid filter is applied; Forge also reads the bus and dist values of
                // this annotation, so every matching class goes on the Forge bus here.
                if (owner == null || owner.equals("") || owner.equals(modId)) {
                    MinecraftForge.EVENT_BUS.register(Class.forName(subscriber.getName(), true, loader));
                }
            }
        }
        // One RegisterEvent for all registries, where Forge posts one per registry with its key.
        modEventBus.post(new RegisterEvent());
        modEventBus.post(new EntityAttributeCreationEvent());
        modEventBus.post(new FMLCommonSetupEvent());
        // Single player runs the client beside the server.
        modEventBus.post(new FMLClientSetupEvent());
        EntityRenderers.createEntityRenderers(new Level(true));
        System.out.println("[Load] Mod " + modId + " loaded");
    }
}
