/*
 * Serves as the mod's entry point. Deferred registers hold the stalker entity type and two sound
 * events, and the constructor binds them, along with three lifecycle listeners, to the mod event
 * bus. Common setup only logs, client setup attaches StalkerRenderer to the stalker type, and
 * attribute creation supplies StalkerEntity's attributes. A static handler on the Forge bus adds
 * the DebugCommands tree whenever commands are registered.
 */
package com.example.examplemod;

import com.example.examplemod.client.StalkerRenderer;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ExperimentMod.MODID)
@Mod.EventBusSubscriber(modid = ExperimentMod.MODID)
public class ExperimentMod {
    
    /**
     * Namespace for every id registered here, so the entity becomes lurkingdepths:stalker and both
     * sounds resolve under lurkingdepths.
     */
    public static final String MODID = "lurkingdepths";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Register entities
    public static final DeferredRegister<EntityType<?>> ENTITIES = 
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    
    // Register sound events
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = 
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    
    // Stalker entity registration
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER_ENTITY = ENTITIES.register("stalker",
            () -> EntityType.Builder.<StalkerEntity>m_20704_(StalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_(MODID + ":stalker"));
    
    // Sound events
    public static final RegistryObject<SoundEvent> FAKE_ANIMAL_SOUNDS = SOUND_EVENTS.register("fake_animal_sounds",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "fake_animal_sounds")));
    
    /**
     * Each sound's ResourceLocation path repeats its registry name, which keeps the registered id
     * and the sound location identical.
     */
    public static final RegistryObject<SoundEvent> CAVE_AMBIENCE = SOUND_EVENTS.register("cave_ambience",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "cave_ambience")));

    public ExperimentMod() {
        // The deferred registers are bound during construction, before the registry events fire;
        // only after that do their RegistryObjects resolve through get().
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Register entities and sounds
        ENTITIES.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        
        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::clientSetup);
        // STALKER_ENTITY.get() is called only inside these listeners, which run after registration
        // has filled it.
        modEventBus.addListener(this::registerEntityAttributes);
        
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("HORROR MOD INITIALIZATION");
    }
    
    private void clientSetup(final FMLClientSetupEvent event) {
        // Register entity renderer
        EntityRenderers.m_174036_(STALKER_ENTITY.get(), StalkerRenderer::new);
    }
    
    private void registerEntityAttributes(final EntityAttributeCreationEvent event) {
        // Completes the attribute builder from StalkerEntity.createAttributes with m_22265_ and
        // stores the result for the stalker type.
        event.put(STALKER_ENTITY.get(), StalkerEntity.createAttributes().m_22265_());
    }
    
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs on each RegisterCommandsEvent, building a new horror tree and adding it to that
        // event's dispatcher.
        event.getDispatcher().register(DebugCommands.register());
    }
}
