/*
 * Adds random horror effects around players on the server: ambient sounds, small block structures
 * placed near the player, and underground lights that go out briefly and come back. onPlayerTick
 * drives everything once per player tick. It first restores lights whose time is due, then stops
 * if a sound played within the last 600 ticks, then rolls separate chances for a sound, a
 * structure and a flicker. Structure placement is capped per chunk through a shared count map that
 * is wiped about once a day. The public playSpecificSound, spawnSpecificStructure and
 * getCreepyMessage let other code trigger effects by index.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExperimentMod.MODID)
public class AmbientHorrorHandler {
    /**
     * One generator feeds every roll: event chances, positions, structure and sound choices, and
     * pitches.
     */
    private static final Random random = new Random();

    /**
     * Resolved once when the class loads; spawnAltarRuins is its only user.
     */
    private static final SoundEvent SOUL_SAND_MOOD = SoundEvents.f_12325_.m_203334_();

    // Tuning values
    public static final float AMBIENT_SOUND_CHANCE = 0.002F;
    public static final float STRUCTURE_SPAWN_CHANCE = 0.001F;
    /**
     * Used as is, without the depth, darkness and underground scaling that the sound and structure
     * chances get, so a flicker stays at 1% per eligible tick.
     */
    public static final float LIGHT_FLICKER_CHANCE = 0.01F;
    /**
     * A single timestamp for the whole server, so a sound for one player also puts every other
     * player on cooldown.
     */
    private static long lastSoundTime = 0;
    private static final long MIN_SOUND_INTERVAL = 600; // 30 seconds in ticks

    // Per-chunk structure limit
    private static final Map<Long, Integer> structuresPerChunk = new HashMap<>();
    /**
     * canSpawnStructureInChunk and incrementChunkStructureCount keep each count at or below this
     * value between resets.
     */
    private static final int MAX_STRUCTURES_PER_CHUNK = 3;
    private static final long CHUNK_CLEANUP_INTERVAL = 24000; // One in-game day
    /**
     * Starts at 0, so the first wipe happens on the first structure attempt after game time 24000.
     */
    private static long lastCleanupTime = 0;

    // Lights put out by a flicker, each with the game time it comes back at
    private record FlickeredLight(ServerLevel level, BlockPos pos, BlockState state, long restoreTime) {}
    /**
     * Entries are added by flickerLight and removed by onPlayerTick once due; any player's tick
     * can restore lights in any level.
     */
    private static final List<FlickeredLight> flickeredLights = new ArrayList<>();

    /**
     * Called only from spawnCreepyStructure, so the reset is lazy: it wipes every chunk count at
     * once on the first attempt more than 24000 ticks after the last wipe.
     */
    private static void cleanupOldChunkData(long currentTime) {
        if (currentTime - lastCleanupTime > CHUNK_CLEANUP_INTERVAL) {
            structuresPerChunk.clear();
            lastCleanupTime = currentTime;
        }
    }

    /**
     * Arithmetic shift rounds toward negative infinity, so block x = -17 gives chunk -2 while x =
     * 15 gives 0. The mask stops a negative z from sign-extending into the high half; for example,
     * chunk z = -1 fills only the low 32 bits with ones.
     */
    private static long getChunkKey(BlockPos pos) {
        // Get chunk coordinates by dividing block coords by 16
        int chunkX = pos.m_123341_() >> 4;
        int chunkZ = pos.m_123343_() >> 4;
        // Combine into a single long value
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    /**
     * Paired with incrementChunkStructureCount: check first, place, then count. A chunk with no
     * entry counts as 0.
     */
    private static boolean canSpawnStructureInChunk(BlockPos pos) {
        long chunkKey = getChunkKey(pos);
        int currentCount = structuresPerChunk.getOrDefault(chunkKey, 0);
        return currentCount < MAX_STRUCTURES_PER_CHUNK;
    }

    private static void incrementChunkStructureCount(BlockPos pos) {
        long chunkKey = getChunkKey(pos);
        int currentCount = structuresPerChunk.getOrDefault(chunkKey, 0);
        structuresPerChunk.put(chunkKey, currentCount + 1);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Each player tick fires in two phases, so this keeps the work to one pass per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        
        // Client-side levels are skipped, so blocks and sounds are only changed on the server.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Check if player is underground
            boolean isUnderground = player.m_20186_() < 45;
            
            // Increase event chances underground
            float eventChanceMultiplier = isUnderground ? 2.0f : 1.0f; // Double all chances when underground
            
            // Bring back flickered lights that are due, unless something else now stands there
            flickeredLights.removeIf(light -> {
                // Each light is timed by its own level's game time, not by the ticking player's
                // level.
                if (light.level().m_46467_() < light.restoreTime()) return false;
                // The saved state goes back only if the spot still passes m_60795_. The entry is
                // dropped either way, so a blocked light is never retried.
                if (light.level().m_8055_(light.pos()).m_60795_()) light.level().m_7731_(light.pos(), light.state(), 3);
                return true;
            });

            // Check sound cooldown using world time
            long currentTime = player.m_9236_().m_46467_();
            // This return also skips the structure and flicker rolls, so after any sound no
            // structures spawn and no lights flicker for 600 ticks. Restoring lights above still
            // runs.
            if (currentTime - lastSoundTime < MIN_SOUND_INTERVAL) {
                return; // Still on cooldown
            }
            
            // The deeper the player, the more likely events occur
            float depthFactor = isUnderground ? 
                Math.max(0, (45 - (float)player.m_20186_()) / 45) : 0.0f;
            
            // Calculate light level at player position
            float lightLevel = serverLevel.m_46803_(player.m_20183_());
            // Light 0 gives a bonus of 1, light 4 gives 0.5, and light 8 or more gives 0.
            float darknessBonus = Math.max(0, (8.0f - lightLevel) / 8.0f);
            
            // Modified chances with underground multiplier
            float adjustedSoundChance = AMBIENT_SOUND_CHANCE * (1 + depthFactor * 2) * (1 + darknessBonus) * eventChanceMultiplier;
            // At player y 0 and light 0: depthFactor = 1, darknessBonus = 1 and the multiplier is
            // 2. The sound chance is then 0.002*3*2*2 = 0.024 and the structure chance 0.001*2*2*2
            // = 0.008. depthFactor has no upper clamp, so at y -64 it is about 2.42.
            float adjustedStructureChance = STRUCTURE_SPAWN_CHANCE * (1 + depthFactor) * (1 + darknessBonus) * eventChanceMultiplier;
            
            // Play creepy sounds with modified chance
            if (random.nextFloat() < adjustedSoundChance) {
                playRandomSound(serverLevel, player);
                lastSoundTime = currentTime; // Update last sound time
            }
            
            // Spawn structures with modified chance
            if (random.nextFloat() < adjustedStructureChance) {
                spawnCreepyStructure(serverLevel, player);
            }
            
            // Manipulate lights only when underground
            if (random.nextFloat() < LIGHT_FLICKER_CHANCE && isUnderground) {
                manipulateNearbyLights(serverLevel, player);
            }
        }
    }

    public static void spawnCreepyStructure(ServerLevel level, Player player) {
        // Chosen once before the loop, so all 30 attempts try to place the same type.
        int structureType = random.nextInt(10);
        BlockPos playerPos = player.m_20183_();
        
        // Clean up old chunk data periodically
        cleanupOldChunkData(level.m_46467_());
        
        // Try to find a valid spawn position within 12 blocks horizontally
        for (int attempt = 0; attempt < 30; attempt++) {
            // Offsets run from -12 to 12 on both horizontal axes and from -5 to 5 vertically.
            BlockPos pos = playerPos.m_7918_(
                random.nextInt(25) - 12,
                random.nextInt(11) - 5,
                random.nextInt(25) - 12
            );
            
            // Check if this is a valid position and chunk hasn't hit structure limit
            if (isValidStructurePosition(level, pos) && canSpawnStructureInChunk(pos)) {
                switch (structureType) {
                    case 0: spawnRedTorch(level, pos); break;
                    case 1: spawnCross(level, pos); break;
                    case 2: spawnSign(level, pos); break;
                    case 3: spawnObserver(level, pos); break;
                    case 4: spawnChains(level, pos); break;
                    case 5: spawnSoulFire(level, pos); break;
                    case 6: spawnSkullShrine(level, pos); break;
                    case 7: spawnCobwebs(level, pos); break;
                    case 8: spawnNetherPortalFrame(level, pos); break;
                    case 9: spawnAltarRuins(level, pos); break;
                }
                // Increment the chunk structure count
                incrementChunkStructureCount(pos);

                // The count is read after the increment, so the first structure in a chunk reports
                // 1/3.
                if (StalkerEntity.getDebugMode()) {
                    player.m_213846_(Component.m_237113_(
                        String.format("Spawned structure type: %d at %s (Chunk structures: %d/%d)", 
                            structureType, 
                            pos,
                            structuresPerChunk.get(getChunkKey(pos)),
                            MAX_STRUCTURES_PER_CHUNK)
                    ));
                }
                return;
            }
        }

        // If we failed to find a spawn location after all attempts
        if (StalkerEntity.getDebugMode()) {
            player.m_213846_(Component.m_237113_("Failed to find a suitable location for structure after 30 attempts"));
        }
    }

    /**
     * Requires pos and the block above to pass m_60795_ and the block below to pass m_60783_ on
     * its UP face. m_46855_ must report false for the one-block box at pos, and m_46803_ at pos
     * must be below 12.
     */
    private static boolean isValidStructurePosition(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_60795_() &&
               level.m_8055_(pos.m_7494_()).m_60795_() &&
               level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP) &&
               !level.m_46855_(new AABB(pos)) &&
               level.m_46803_(pos) < 12;
    }

    /**
     * Every structure method plays its sound at volume 0.2 and pitch 0.8 to 1.0.
     */
    private static void spawnRedTorch(ServerLevel level, BlockPos pos) {
        level.m_7731_(pos, Blocks.f_50174_.m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnCross(ServerLevel level, BlockPos pos) {
        // Fills four blocks: pos, the block above, and the neighbours from m_122029_ and
        // m_122024_.
        level.m_7731_(pos, Blocks.f_50483_.m_49966_(), 3);
        level.m_7731_(pos.m_7494_(), Blocks.f_50483_.m_49966_(), 3);
        level.m_7731_(pos.m_122029_(), Blocks.f_50483_.m_49966_(), 3);
        level.m_7731_(pos.m_122024_(), Blocks.f_50483_.m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnSign(ServerLevel level, BlockPos pos) {
        level.m_7731_(pos, Blocks.f_50095_.m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12635_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnObserver(ServerLevel level, BlockPos pos) {
        // Any of the six Direction values can be picked, so the block may face up or down as well
        // as sideways.
        Direction facing = Direction.values()[random.nextInt(6)];
        level.m_7731_(pos, Blocks.f_50455_.m_49966_()
            .m_61124_(BlockStateProperties.f_61372_, facing), 3);
        level.m_5594_(null, pos, SoundEvents.f_12447_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnChains(ServerLevel level, BlockPos pos) {
        for (int i = 0; i < 3; i++) {
            // Stacks three blocks at pos, one above and two above. The validity check covered only
            // the first two of these.
            level.m_7731_(pos.m_6630_(i), Blocks.f_50184_.m_49966_(), 3);
        }
        level.m_5594_(null, pos, SoundEvents.f_11745_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnSoulFire(ServerLevel level, BlockPos pos) {
        // The block below pos, which passed the UP-face check, is replaced before the block at pos
        // is placed.
        level.m_7731_(pos.m_7495_(), Blocks.f_50135_.m_49966_(), 3);
        level.m_7731_(pos, Blocks.f_50084_.m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12404_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnSkullShrine(ServerLevel level, BlockPos pos) {
        level.m_7731_(pos, Blocks.f_50730_.m_49966_(), 3);
        level.m_7731_(pos.m_7494_(), Blocks.f_50312_.m_49966_(), 3);
        // Fills the two neighbours from m_122012_ and m_122019_ with the same block type that
        // isLightSource tests for, so this shrine can later be flickered.
        level.m_7731_(pos.m_122012_(), Blocks.f_50682_.m_49966_(), 3);
        level.m_7731_(pos.m_122019_(), Blocks.f_50682_.m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12559_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnCobwebs(ServerLevel level, BlockPos pos) {
        // Create a random web pattern in a 3D space
        for (Direction dir : Direction.values()) {
            // Each of the six neighbours gets a web with 50% chance, and only if it passes
            // m_60795_. Existing blocks are never replaced, though the centre always is.
            if (random.nextBoolean()) {
                BlockPos webPos = pos.m_121945_(dir);
                if (level.m_8055_(webPos).m_60795_()) {
                    level.m_7731_(webPos, Blocks.f_50033_.m_49966_(), 3);
                }
            }
        }
        // Always place one web at the center
        level.m_7731_(pos, Blocks.f_50033_.m_49966_(), 3);
        level.m_5594_(null, pos, SoundEvents.f_12432_, SoundSource.HOSTILE, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnNetherPortalFrame(ServerLevel level, BlockPos pos) {
        // Create a small obsidian frame
        for (int y = 0; y < 3; y++) {
            // Left side
            level.m_7731_(pos.m_7918_(0, y, 0), Blocks.f_50080_.m_49966_(), 3);
            // Right side
            level.m_7731_(pos.m_7918_(3, y, 0), Blocks.f_50080_.m_49966_(), 3);
        }
        // Top
        level.m_7731_(pos.m_7918_(1, 2, 0), Blocks.f_50080_.m_49966_(), 3);
        // The side columns rise three high at x offsets 0 and 3, and these two blocks finish the
        // top row at y 2. This leaves a 2 by 2 opening at x 1 to 2 and y 0 to 1.
        level.m_7731_(pos.m_7918_(2, 2, 0), Blocks.f_50080_.m_49966_(), 3);
        
        // Sometimes add fire at the bottom
        if (random.nextBoolean()) {
            // Half the time one block is placed in the lower-left of the opening.
            level.m_7731_(pos.m_7918_(1, 0, 0), Blocks.f_50723_.m_49966_(), 3);
        }
        
        level.m_5594_(null, pos, SoundEvents.f_12286_, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void spawnAltarRuins(ServerLevel level, BlockPos pos) {
        // Create a small ruined altar
        BlockPos basePos = pos.m_7495_();
        
        // Base platform
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Overwrites all nine blocks of the layer below pos, centred on it, including the
                // block the validity check tested.
                level.m_7731_(basePos.m_7918_(x, 0, z), Blocks.f_152559_.m_49966_(), 3);
            }
        }
        
        // Central pillar (partial)
        level.m_7731_(pos, Blocks.f_152562_.m_49966_(), 3);
        level.m_7731_(pos.m_7494_(), Blocks.f_50084_.m_49966_(), 3);
        
        // Random broken pillars
        if (random.nextBoolean()) level.m_7731_(pos.m_7918_(1, 0, 1), Blocks.f_152562_.m_49966_(), 3);
        // Each corner pillar appears with 50% chance, independently, at diagonally opposite
        // corners.
        if (random.nextBoolean()) level.m_7731_(pos.m_7918_(-1, 0, -1), Blocks.f_152562_.m_49966_(), 3);
        
        // Eerie sound
        level.m_5594_(null, pos, SOUL_SAND_MOOD, SoundSource.BLOCKS, 0.2F, 0.8F + random.nextFloat() * 0.2F);
    }

    private static void playRandomSound(ServerLevel level, Player player) {
        // The source lands within ±8 of the player on x and z and within ±4 on y.
        double x = player.m_20185_() + (random.nextDouble() - 0.5) * 16;
        double y = player.m_20186_() + (random.nextDouble() - 0.5) * 8;
        double z = player.m_20189_() + (random.nextDouble() - 0.5) * 16;

        // Calculate spooky factor based on depth and surroundings
        float depth = (float)player.m_20186_();
        float lightLevel = level.m_46803_(player.m_20183_());
        int soundChoice;
        
        // The depth test comes first, so below 20 the light level is never checked. This table
        // gives 0 at 30%, 4 at 20%, 8 at 20%, 5 at 15% and 9 at 15%; for example, a roll of 45
        // gives 4.
        if (depth < 20) { // Deep underground
            soundChoice = random.nextInt(100);
            // Deep cave sounds
            if (soundChoice < 30) {
                soundChoice = 0;
            } else if (soundChoice < 50) {
                soundChoice = 4;
            } else if (soundChoice < 70) {
                soundChoice = 8;
            } else if (soundChoice < 85) {
                soundChoice = 5;
            } else {
                soundChoice = 9;
            }
        } else if (lightLevel < 4) { // Very dark areas
            // Above 20 and in light below 4: 6 at 40%, 7 at 30%, 9 at 15% and 4 at 15%.
            soundChoice = random.nextInt(100);
            // Dark surface/cave sounds
            if (soundChoice < 40) {
                soundChoice = 6;
            } else if (soundChoice < 70) {
                soundChoice = 7;
            } else if (soundChoice < 85) {
                soundChoice = 9;
            } else {
                soundChoice = 4;
            }
        } else { // Everywhere else
            // Anywhere else: 1 at 30%, 2 at 30%, 3 at 20% and 0 at 20%.
            soundChoice = random.nextInt(100);
            if (soundChoice < 30) {
                soundChoice = 1;
            } else if (soundChoice < 60) {
                soundChoice = 2;
            } else if (soundChoice < 80) {
                soundChoice = 3;
            } else {
                soundChoice = 0;
            }
        }
        
        // Lower volume for sound choices 4 and 5
        float volume = (soundChoice == 4 || soundChoice == 5) ? 0.15f : 0.25f;
        
        // Adjust pitch based on sound type
        float pitch;
        // Pitch ranges are 0.7 to 1.0 for choice 0, 0.5 to 0.7 for choices 4 and 5, 0.4 to 0.55
        // for choice 8, and 0.5 to 0.8 for the rest.
        switch (soundChoice) {
            case 0:
                pitch = 0.7f + random.nextFloat() * 0.3f; // Higher pitch for ambient
                break;
            case 4:
            case 5:
                pitch = 0.5f + random.nextFloat() * 0.2f; // Narrower, lower pitch range
                break;
            case 8:
                pitch = 0.4f + random.nextFloat() * 0.15f; // Lowest pitch
                break;
            default:
                pitch = 0.5f + random.nextFloat() * 0.3f; // Default pitch
        }

        // Each choice from 0 to 9 maps to a fixed sound and category; the three tables above can
        // produce every one of them.
        switch (soundChoice) {
            case 0:
                level.m_6263_(null, x, y, z, 
                    SoundEvents.f_11689_.m_203334_(), 
                    SoundSource.AMBIENT, 
                    volume, 
                    pitch);
                break;
            case 1:
                level.m_6263_(null, x, y, z, SoundEvents.f_12442_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 2:
                level.m_6263_(null, x, y, z, SoundEvents.f_12447_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 3:
                level.m_6263_(null, x, y, z, SoundEvents.f_11993_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 4:
                level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.HOSTILE, volume, pitch);
                break;
            case 5:
                level.m_6263_(null, x, y, z, SoundEvents.f_11919_, SoundSource.HOSTILE, volume, pitch);
                break;
            case 6:
                level.m_6263_(null, x, y, z, SoundEvents.f_12627_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 7:
                level.m_6263_(null, x, y, z, SoundEvents.f_11749_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 8:
                level.m_6263_(null, x, y, z, SoundEvents.f_12554_, SoundSource.HOSTILE, volume, pitch);
                break;
            case 9:
                level.m_6263_(null, x, y, z, SoundEvents.f_12598_, SoundSource.HOSTILE, volume, pitch);
                break;
        }
    }

    private static void manipulateNearbyLights(ServerLevel level, Player player) {
        BlockPos playerPos = player.m_20183_();
        // The scan covers a 17 by 17 by 17 cube, 4913 positions, centred on the player.
        int radius = 8;

        // Find all light sources in radius
        for (BlockPos pos : BlockPos.m_121940_(
                playerPos.m_7918_(-radius, -radius, -radius),
                playerPos.m_7918_(radius, radius, radius))) {
            // Every matching block in the cube is put out in the same tick, not just one.
            if (isLightSource(level, pos)) {
                flickerLight(level, pos);
            }
        }
    }

    private static boolean isLightSource(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // One of the five block types is the one spawnRedTorch places, and another is used by
        // spawnSkullShrine, so blocks placed here can be flickered too.
        return state.m_60713_(Blocks.f_50081_) || 
               state.m_60713_(Blocks.f_50681_) ||
               state.m_60713_(Blocks.f_50682_) ||
               state.m_60713_(Blocks.f_50174_) ||
               state.m_60713_(Blocks.f_50139_);
    }

    private static void flickerLight(ServerLevel level, BlockPos pos) {
        // This is read before the m_7731_ call, which replaces the block at pos; the original
        // state is what onPlayerTick puts back.
        BlockState state = level.m_8055_(pos);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        // The restore time is 5 to 14 ticks ahead of the level's current game time. onPlayerTick
        // checks it on later ticks, so the light returns once any player ticks after that point.
        flickeredLights.add(new FlickeredLight(level, pos.m_7949_(), state, level.m_46467_() + 5 + random.nextInt(10)));
        level.m_5594_(null, pos, SoundEvents.f_144098_, SoundSource.BLOCKS, 0.1F, 1.0F + random.nextFloat() * 0.2F);
    }

    /**
     * Only acts for players in a ServerLevel. The index picks the sound directly, bypassing the
     * depth and light tables and the cooldown.
     */
    public static void playSpecificSound(Player player, int soundIndex) {
        if (player.m_9236_() instanceof ServerLevel level) {
            // Play the sound
            playRandomSound(level, player, soundIndex);
        }
    }

    /**
     * Uses the same ten-entry sound map as the automatic overload, but indices 0 and 8 get pitch
     * 0.5 to 0.8 here, unlike in the tick path.
     */
    private static void playRandomSound(ServerLevel level, Player player, int soundIndex) {
        // Generate a random position around the player
        double x = player.m_20185_() + (random.nextDouble() - 0.5) * 16;
        double y = player.m_20186_() + (random.nextDouble() - 0.5) * 8;
        double z = player.m_20189_() + (random.nextDouble() - 0.5) * 16;

        // Set volume based on sound type
        float volume = (soundIndex % 10 == 4 || soundIndex % 10 == 5) ? 0.15f : 0.25f;
        // Volume and pitch width follow the switch index, soundIndex % 10. Index 4 and index 5
        // get volume 0.15 and pitch 0.5–0.7, as in the other playRandomSound.
        float pitch = 0.5f + random.nextFloat() * ((soundIndex % 10 == 4 || soundIndex % 10 == 5) ? 0.2f : 0.3f);

        // Java's remainder keeps the sign, so a negative index such as -3 matches no case and
        // plays nothing. An index of 13 plays case 3.
        switch (soundIndex % 10) {
            case 0: // Ambient sounds
                level.m_6263_(null, x, y, z, 
                    SoundEvents.f_11689_.m_203334_(), 
                    SoundSource.AMBIENT, 
                    volume, 
                    pitch);
                break;
            case 1:
                level.m_6263_(null, x, y, z, SoundEvents.f_12442_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 2:
                level.m_6263_(null, x, y, z, SoundEvents.f_12447_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 3:
                level.m_6263_(null, x, y, z, SoundEvents.f_11993_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 4: // Hostile sounds
                level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.HOSTILE, volume, pitch);
                break;
            case 5:
                level.m_6263_(null, x, y, z, SoundEvents.f_11919_, SoundSource.HOSTILE, volume, pitch);
                break;
            case 6:
                level.m_6263_(null, x, y, z, SoundEvents.f_12627_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 7:
                level.m_6263_(null, x, y, z, SoundEvents.f_11749_, SoundSource.BLOCKS, volume, pitch);
                break;
            case 8:
                level.m_6263_(null, x, y, z, SoundEvents.f_12554_, SoundSource.HOSTILE, volume, pitch);
                break;
            case 9:
                level.m_6263_(null, x, y, z, SoundEvents.f_12598_, SoundSource.HOSTILE, volume, pitch);
                break;
        }
    }

    // Creepy message for the given index
    public static String getCreepyMessage(int index) {
        // A negative index leaves a negative remainder and falls to default, so -3 gives "RUN". An
        // index of 13 gives "IT'S HERE".
        return switch (index % 10) {
            case 0 -> "RUN";
            case 1 -> "BEHIND YOU";
            case 2 -> "DON'T LOOK";
            case 3 -> "IT'S HERE";
            case 4 -> "HELP ME";
            case 5 -> "TOO LATE";
            case 6 -> "HIDE NOW";
            case 7 -> "GET OUT";
            case 8 -> "THEY COME";
            case 9 -> "WATCHING";
            default -> "RUN";
        };
    }

    // Spawns a chosen structure type
    public static void spawnSpecificStructure(ServerLevel level, BlockPos pos, int structureType) {
        // Ensure position is valid
        if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13048_)) {
            // This path does not consult or update structuresPerChunk and does not check light, so
            // it can exceed the per-chunk cap. A negative structureType matches no case and places
            // nothing.
            switch (structureType % 10) { // Using modulo to cycle through all structure types
                case 0: spawnRedTorch(level, pos); break;
                case 1: spawnCross(level, pos); break;
                case 2: spawnSign(level, pos); break;
                case 3: spawnObserver(level, pos); break;
                case 4: spawnChains(level, pos); break;
                case 5: spawnSoulFire(level, pos); break;
                case 6: spawnSkullShrine(level, pos); break;
                case 7: spawnCobwebs(level, pos); break;
                case 8: spawnNetherPortalFrame(level, pos); break;
                case 9: spawnAltarRuins(level, pos); break;
            }
        }
    }
}
