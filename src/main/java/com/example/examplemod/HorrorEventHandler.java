package com.example.examplemod;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExperimentMod.MODID)
public class HorrorEventHandler {
    
    /**
     * One generator and one counter are shared by every player on the server.
     */
    private static final Random random = new Random();
    private static int tickCounter = 0;
    /**
     * At 20 ticks per second, a 1-in-1000 roll averages about one sound every 50 seconds
     * underground. Creepers at 1 in 2000 average about one every 100 seconds.
     */
    private static final int AMBIENT_SOUND_CHANCE = 1000; // 1 in 1000 chance per tick when underground
    private static final int CREEPER_SPAWN_CHANCE = 2000; // 1 in 2000 chance per tick when underground
    
    private static boolean debugMode = false;
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events arrive in both START and END phases. Without this filter, every roll
        // would happen twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        Level level = player.m_9236_();
        
        if (level.f_46443_) return; // Only run on server
        
        // Check if player is underground (below y=60 and not on surface)
        if (isInCave(player)) {
            // Counts once per underground player per tick. With two players underground, the debug
            // intervals below come twice as often.
            tickCounter++;
            
            // Play random ambient sounds
            if (random.nextInt(AMBIENT_SOUND_CHANCE) == 0 || 
                (debugMode && tickCounter % 100 == 0)) {
                playRandomAmbientSound(player);
            }
            
            // Spawn creeper behind player
            if (random.nextInt(CREEPER_SPAWN_CHANCE) == 0 || 
                (debugMode && tickCounter % 200 == 0)) {
                spawnCreeper(player);
            }
        }
    }
    
    private static boolean isInCave(Player player) {
        // Simple check for being underground
        return player.m_20186_() < 60 && 
               !player.m_9236_().m_45527_(player.m_20183_());
    }
    
    private static void playRandomAmbientSound(Player player) {
        // Only server can play sounds
        if (!(player.m_9236_() instanceof ServerLevel)) return;
        
        // Play cave ambience
        Level level = player.m_9236_();
        // Volume 0.5 with a pitch in [0.8, 1.2).
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ExperimentMod.CAVE_AMBIENCE.get(), player.m_5720_(), 0.5f, 0.8f + random.nextFloat() * 0.4f);
        
        // Occasionally play fake animal sounds from different directions
        if (random.nextInt(3) == 0) {
            // nextFloat is in [0,1), so X and Z offsets fall in [-8, 8) blocks and the Y offset
            // below in [-4, 4).
            double offsetX = (random.nextFloat() - 0.5f) * 16;
            double offsetY = (random.nextFloat() - 0.5f) * 8;
            double offsetZ = (random.nextFloat() - 0.5f) * 16;
            
            level.m_6263_(null, 
                    player.m_20185_() + offsetX, 
                    player.m_20186_() + offsetY, 
                    player.m_20189_() + offsetZ,
                    ExperimentMod.FAKE_ANIMAL_SOUNDS.get(), 
                    player.m_5720_(), 
                    0.5f, 0.8f + random.nextFloat() * 0.4f);
        }
    }
    
    private static void spawnCreeper(Player player) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;
        
        // Calculate position behind player
        double angle = Math.toRadians(player.m_146908_() + 180);
        // nextDouble is in [0,1), so the distance is in [5, 8).
        double distance = 5.0 + random.nextDouble() * 3.0; // 5-8 blocks behind
        
        // Worked case: when the angle term is 180 degrees, the sine is 0 and the cosine is -1. X
        // stays the same and Z moves by -distance.
        double spawnX = player.m_20185_() - Math.sin(angle) * distance;
        double spawnZ = player.m_20189_() + Math.cos(angle) * distance;
        
        // Only spawn where the creeper's bounding box is free of collisions
        if (serverLevel.m_45772_(EntityType.f_20558_.m_20585_(spawnX, player.m_20186_(), spawnZ))) {
            Creeper creeper = EntityType.f_20558_.m_20615_(serverLevel);
            if (creeper != null) {
                // Position and target are set before the creeper is added to the level, so it
                // enters already placed and aimed at the player.
                creeper.m_6034_(spawnX, player.m_20186_(), spawnZ);
                
                // Make creeper target the player
                creeper.m_6710_(player);
                
                // Spawn the creeper
                serverLevel.m_7967_(creeper);
            }
        }
    }
    
    // Enables or disables debug mode
    public static void setDebugMode(boolean enabled) {
        // Static and shared by all players. The DebugCommands toggle does not change this flag.
        debugMode = enabled;
    }
    
    // Triggers an ambient sound immediately
    public static void triggerAmbientSound(Player player) {
        // Skips the cave check and the chance roll. It still needs a server-side level to do
        // anything.
        playRandomAmbientSound(player);
    }
    
    // Triggers a creeper spawn immediately
    public static void triggerCreeperSpawn(Player player) {
        // Skips the cave check and the chance roll. The collision check inside spawnCreeper can
        // still block the spawn.
        spawnCreeper(player);
    }
}
