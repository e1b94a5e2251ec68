package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * StalkerEntity is a monster that lurks in the shadows and gradually becomes more aggressive
 * as world time passes. It can break blocks, perform stealth behaviors,
 * and has multiple AI states.
 */
public class StalkerEntity extends Monster {
    /**
     * Floating-block counts per player UUID, held by each stalker instance, so every new stalker
     * starts each player at 0. A count only rises, and placement stops once it reaches
     * MAX_FLOATING_BLOCKS.
     */
    private final Map<UUID, Integer> playerFloatingBlocks = new HashMap<>();
    
    // Thread-local storage for active stalkers
    private static final ThreadLocal<Map<UUID, StalkerEntity>> activeStalkers = 
        ThreadLocal.withInitial(HashMap::new);
    
    // Thread-local debug mode
    private static final ThreadLocal<Boolean> debugMode = ThreadLocal.withInitial(() -> false);
    
    // Random number generator for various effects
    private static final Random RANDOM = new Random();
    
    /**
     * Every writer keeps this between 0 and 1: increments are capped with Math.min, and
     * setAggressionLevel clamps both ends.
     */
    private float aggressionLevel = 0.0f;
    private int currentState = STATE_LURKING;
    private long stateStartTime;
    private boolean wasVisible = false;
    private int soundDelay = 0;
    private static final int STALK_RANGE = 30;
    private static final int ATTACK_RANGE = 2;
    private static final float ATTACK_SOUND_VOLUME = 0.15f;
    private static final float AMBIENT_SOUND_VOLUME = 0.1f;
    private static final int DISAPPEAR_DELAY_TICKS = 10;
    
    // Constants for spawn and movement
    private static final float ATTACK_CHANCE = 0.15f;  // 15% chance to attack when spotted
    private static final double MIN_SPAWN_DISTANCE = 20.0;
    private static final double MAX_SPAWN_DISTANCE = 25.0;
    
    private boolean forceVisible = false;
    
    private static final int ATTACK_TIMEOUT = 300; // 15 seconds (20 ticks per second)
    private int attackTimer = 0;
    private static final int ATTACK_COOLDOWN = 20; // 1 second cooldown between hits
    private int attackCooldown = 0;

    private static final int BREAK_COOLDOWN = 20; // 1 second cooldown between breaks
    private int breakCooldown = 0;
    private BlockPos targetBreakPos = null;

    private int fakeAnimalSoundCooldown = 0;
    
    // Cooldown tracking for various jumpscare effects
    private int floatingBlockCooldown = 200;
    private int nightSoundCooldown = 0;
    
    // Low health threshold for increased aggression
    private static final float LOW_HEALTH_THRESHOLD = 0.4f; // 40% health or lower
    
    // Night time range in Minecraft (13000 to 23000 ticks)
    private static final int NIGHT_START = 13000;
    private static final int NIGHT_END = 23000;

    private static final float BABY_LAUGH_VOLUME = 0.03f;

    private static final Block[] FLOATING_BLOCKS = {
        Blocks.f_50493_,
        Blocks.f_50069_,
        Blocks.f_50705_,
        Blocks.f_50652_
    };

    private static final int MAX_FLOATING_BLOCKS = 5; // Maximum number of blocks allowed per player

    private int activeFloatingBlocks = 0;
    private int torchReplaceCooldown = 100;
    private int abruptSoundCooldown = 160;

    // Constants for jumpscare effects
    private static final int TORCH_REPLACE_RANGE = 10;
    private static final float ABRUPT_SOUND_CHANCE = 0.1f;

    // Cooldown constants (in ticks, 20 ticks = 1 second)
    private static final int FLOAT_BLOCK_BASE_COOLDOWN = 24000;        // 20 minutes between block placements per player
    private static final int NIGHT_SOUND_BASE_COOLDOWN = 24000;       // 20 minutes between night sounds per player
    private static final int TORCH_REPLACE_BASE_COOLDOWN = 24000;     // 20 minutes between torch replacements per player
    private static final int ABRUPT_SOUND_BASE_COOLDOWN = 19200;      // 16 minutes between abrupt sounds per player (80% of 20 minutes)

    // Constants for dynamic aggression scaling
    private static final long TIME_UNTIL_FULL_AGGRESSION = 144000L; // 6 Minecraft days (24000 ticks per Minecraft day)
    private static final float BASE_ATTACK_CHANCE = 0.02f;          // 2% base chance to attack
    private static final float MAX_ATTACK_CHANCE = 0.45f;           // 45% max chance to attack
    private static final int BASE_ATTACK_RANGE = 20;               // Base attack range in blocks
    private static final int MAX_ATTACK_RANGE = 45;                // Max attack range in blocks
    
    // State constants
    private static final int STATE_LURKING = 0;
    private static final int STATE_ATTACKING = 3;

    // Constants for dynamic range scaling
    private static final int BASE_STALK_RANGE = 15;            // Minimum stalking range in blocks
    private static final int MAX_STALK_RANGE = 45;             // Maximum stalking range in blocks
    private static final float BASE_AMBIENT_VOLUME = 0.02f;    // Minimum ambient sound volume
    private static final float MAX_AMBIENT_VOLUME = 0.15f;     // Maximum ambient sound volume
    private float currentAmbientVolume = BASE_AMBIENT_VOLUME;  // Current ambient sound volume

    // Sound event chances (percentage chance per tick to play sound)
    private static final float BASE_SOUND_CHANCE = 0.0005f;    // 0.05% base chance per tick
    private static final float MAX_SOUND_CHANCE = 0.01f;       // 1% max chance per tick

    // Sound event cooldowns (ticks)
    private static final int MIN_SOUND_DELAY = 1200;          // 1 minute minimum between sounds
    private static final int MAX_SOUND_DELAY = 4800;          // 4 minutes maximum between sounds
    
    // Volume constants for sound events
    private static final float BASE_SOUND_VOLUME = 0.02f;    // 2% base volume
    private static final float MAX_SOUND_VOLUME = 0.15f;     // 15% max volume
    
    /**
     * Creates a new StalkerEntity
     * @param entityType The type of entity
     * @param level The world level
     */
    protected StalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.stateStartTime = level.m_46467_();
        this.currentState = STATE_LURKING;
        this.aggressionLevel = 0.0f;
        this.f_21364_ = 50; // Reward XP when defeated
    }
    
    // Static creator method
    public static StalkerEntity create(EntityType<? extends Monster> entityType, Level level) {
        return new StalkerEntity(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Basic AI
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new StalkerEntity.StalkAndAttackGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        
        // Targeting
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 100.0) // 100 HP
            .m_22268_(Attributes.f_22279_, 0.35) // 0.35 movement speed
            .m_22268_(Attributes.f_22281_, 3.0) // 3 attack damage
            .m_22268_(Attributes.f_22277_, 32.0); // 32 follow range
    }
    
    /**
     * Drives the stalker through lurking (0) and attacking (3). A lurking stalker stands still in
     * a fixed pose. When the target first gets a clear view, it either switches to attacking (15%,
     * or 22.5% against low health) or disappears after 10 ticks. An attack ends in discard after
     * 300 counted ticks.
     */
    private class StalkAndAttackGoal extends Goal {
        private final StalkerEntity stalker;
        private Player target;
        private int disappearTimer = 0;
        private boolean hasBeenSpotted = false;
        private float initialYRot;
        private float initialXRot;
        
        public StalkAndAttackGoal(StalkerEntity stalker) {
            this.stalker = stalker;
            // Set random initial rotation
            this.initialYRot = RANDOM.nextFloat() * 360.0f;
            // Yaw is anywhere from 0 to 360 degrees; pitch is between -20 and +20.
            this.initialXRot = -20.0f + RANDOM.nextFloat() * 40.0f;
        }
        
        @Override
        public boolean m_8036_() {
            // On the first call target is still null, so the search range is BASE_STALK_RANGE
            // (15). Once a target is kept, later calls use the aggression-scaled range of 15 to
            // 45.
            double range = StalkerEntity.this.getCurrentStalkRange(target);
            Player nearestPlayer = StalkerEntity.this.m_9236_().m_45930_(stalker, range);
            if (nearestPlayer != null && nearestPlayer.m_6084_()) {
                this.target = nearestPlayer;
                return true;
            }
            return false;
        }
        
        @Override
        public void m_8037_() {
            // Update aggression and movement speed based on world time
            StalkerEntity.this.updateAggression();
            
            if (target == null || !target.m_6084_()) {
                // With null the range is always BASE_STALK_RANGE, 15 blocks, whatever the
                // aggression.
                target = StalkerEntity.this.m_9236_().m_45930_(stalker, StalkerEntity.this.getCurrentStalkRange(null));
                if (target == null) {
                    stalker.m_21573_().m_26573_();
                    return;
                }
            }
            
            // Check for blocks to break
            StalkerEntity.this.findBlockToBreak(target);
            // findBlockToBreak runs first, so a block found this tick is broken in the same tick.
            // Both calls come before the disappear and lurking returns, so blocks are also broken
            // while lurking or during the disappear countdown.
            StalkerEntity.this.breakBlockInPath();
            
            // Check line of sight from player to stalker's eye height; a forced stalker counts as seen
            boolean isVisible = StalkerEntity.this.forceVisible
                    || hasLineOfSight(target, stalker.m_20182_().m_82520_(0, stalker.m_20192_(), 0));
            
            // Update visibility state
            if (isVisible != StalkerEntity.this.wasVisible) {
                // handleVisibilityChange must run before wasVisible is updated on the next line.
                // It reads the old value to detect the hidden-to-visible edge, and swapping the
                // two lines would make spotting never trigger.
                handleVisibilityChange(isVisible);
            }
            StalkerEntity.this.wasVisible = isVisible;
            
            // Handle disappear delay when caught
            if (disappearTimer > 0) {
                // While the countdown runs, everything after this block is skipped, including the
                // attack timeout, facing and movement.
                disappearTimer--;
                if (disappearTimer == 0) {
                    stalker.m_142687_(Entity.RemovalReason.DISCARDED);
                }
                return;
            }

            // Check if attack timer has expired
            if (StalkerEntity.this.currentState == STATE_ATTACKING) {
                // attackTimer counts only ticks that reach this point in the attacking state, and
                // hits do not reset it. After ATTACK_TIMEOUT (300) such ticks the stalker is
                // discarded.
                StalkerEntity.this.attackTimer++;
                if (StalkerEntity.this.attackTimer >= ATTACK_TIMEOUT) {
                    // Failed to catch player, deliver jumpscare
                    if (StalkerEntity.debugMode.get()) {
                        target.m_213846_(Component.m_237113_("Stalker failed to catch player and despawned"));
                    }
                    // Play jumpscare sound and remove stalker
                    playDisappearSound();
                    stalker.m_142687_(Entity.RemovalReason.DISCARDED);
                    return;
                }
            }
            
            // Face the player if spotted, otherwise maintain initial rotation
            if (!hasBeenSpotted && StalkerEntity.this.currentState == STATE_LURKING) {
                // Until the stalker is spotted, it is pinned every tick to the random pose chosen
                // in the constructor. Current and previous rotation fields are set alike, so the
                // pose does not drift between ticks.
                stalker.m_146922_(initialYRot);
                stalker.m_146926_(initialXRot);
                stalker.f_19859_ = initialYRot; // Previous yaw
                stalker.f_19860_ = initialXRot; // Previous pitch
                stalker.f_20885_ = initialYRot;
                stalker.f_20886_ = initialYRot;
                stalker.f_20883_ = initialYRot; // yBodyRot
                stalker.f_20884_ = initialYRot; // yBodyRotO
                stalker.m_21573_().m_26573_();
            } else {
                // Keep track of player position
                Vec3 lookVec = target.m_146892_().m_82546_(stalker.m_146892_());
                // Yaw 0 faces +Z. A target due +X gives atan2(-1, 0) = -90 degrees.
                float targetYRot = (float)(Math.toDegrees(Math.atan2(-lookVec.f_82479_, lookVec.f_82481_)));
                stalker.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 100.0f, 100.0f);
                stalker.f_20885_ = targetYRot;
                stalker.f_20883_ = targetYRot; // yBodyRot
            }
            
            // Handle behavior based on state
            if (StalkerEntity.this.currentState == STATE_LURKING) {
                stalker.m_21573_().m_26573_();
                
                // Play stalking sounds
                if (StalkerEntity.this.soundDelay > 0) {
                    StalkerEntity.this.soundDelay--;
                } else if (RANDOM.nextFloat() < 0.01f) { // 1% chance per tick
                    playStalkingSound();
                }
                return;
            } else if (StalkerEntity.this.currentState == STATE_ATTACKING) {
                attackBehavior();
            }

            // Adjust attack speed based on player health
            if (target != null && isTargetLowHealth(target)) {
                // Increase aggression level when targeting low health players
                StalkerEntity.this.aggressionLevel = Math.min(1.0f, StalkerEntity.this.aggressionLevel + 0.2f);
                // This runs after updateAggression in the same tick and overwrites the speed it
                // set: 0.35 normally, or 0.4 against a low-health target. Lurking ticks return
                // earlier, so they keep the 0.3 to 0.45 value from updateAggression. The
                // aggression increase just above repeats every tick, so a low-health target drives
                // aggression to 1.0 within five ticks.
                stalker.m_21051_(Attributes.f_22279_).m_22100_(0.4); // Increased movement speed
            } else {
                stalker.m_21051_(Attributes.f_22279_).m_22100_(0.35); // Normal movement speed
            }
        }
        
        private void handleVisibilityChange(boolean isVisible) {
            if (target == null) return;
            
            // Only the hidden-to-visible edge while lurking acts here. Losing sight, or any change
            // while attacking, does nothing.
            if (isVisible && !StalkerEntity.this.wasVisible && StalkerEntity.this.currentState == STATE_LURKING) {
                // Just spotted the player for the first time
                hasBeenSpotted = true;
                
                // Turn towards the player and play initial appearance sound
                Vec3 lookVec = target.m_146892_().m_82546_(stalker.m_146892_()).m_82541_();
                float yRot = (float)(Math.toDegrees(Math.atan2(-lookVec.f_82479_, lookVec.f_82481_)));
                float xRot = (float)(Math.toDegrees(-Math.asin(lookVec.f_82480_)));
                stalker.m_146922_(yRot);
                stalker.m_146926_(xRot);
                stalker.f_19859_ = yRot; // Previous yaw
                stalker.f_19860_ = xRot; // Previous pitch
                stalker.f_20885_ = yRot;
                stalker.f_20886_ = yRot;
                stalker.f_20883_ = yRot; // yBodyRot
                stalker.f_20884_ = yRot; // yBodyRotO
                StalkerEntity.this.m_9236_().m_5594_(null, stalker.m_20183_(), 
                    SoundEvents.f_12442_, SoundSource.HOSTILE, 
                    AMBIENT_SOUND_VOLUME * 0.75f, 0.7f + RANDOM.nextFloat() * 0.3f);
                
                // Calculate current attack chance
                float currentAttackChance = ATTACK_CHANCE;
                if (isTargetLowHealth(target)) {
                    // Example: the 0.15 base becomes 0.225 against a target at or below 40%
                    // health.
                    currentAttackChance *= 1.5f;
                }
                
                // Random chance to attack
                if (RANDOM.nextFloat() < currentAttackChance) {
                    StalkerEntity.this.aggressionLevel = Math.min(1.0f, StalkerEntity.this.aggressionLevel + 0.2f);
                    StalkerEntity.this.currentState = STATE_ATTACKING;
                    StalkerEntity.this.stateStartTime = StalkerEntity.this.m_9236_().m_46467_();
                    StalkerEntity.this.attackTimer = 0; // Reset attack timer
                    
                    // Play attack alert sound with dynamic volume
                    float aggressionMult = getAggressionMultiplier(target);
                    // Example: a multiplier of 0.5 gives 0.3 for the scream and 0.15 for the
                    // second sound.
                    float screamVolume = 0.1f + (aggressionMult * 0.4f); // 10-50% volume based on aggression
                    StalkerEntity.this.m_9236_().m_5594_(null, stalker.m_20183_(), 
                        SoundEvents.f_11922_, SoundSource.HOSTILE, screamVolume, 
                        0.5f + RANDOM.nextFloat() * 0.2f);
                    
                    // Add a second sound for more unsettling effect
                    StalkerEntity.this.m_9236_().m_5594_(null, stalker.m_20183_(), 
                        SoundEvents.f_12556_, SoundSource.HOSTILE, screamVolume * 0.5f, // Half the volume of the main scream
                        1.5f + RANDOM.nextFloat() * 0.2f);
                    
                    // Grant advancement for aggressive stalker
                    StalkerEntity.grantAdvancement(target, "stalker_attacking");
                } else {
                    // Don't attack - play sound and disappear
                    playDisappearSound();
                    // The stalker is discarded after DISAPPEAR_DELAY_TICKS (10) ticks. Until then
                    // m_8037_ returns early.
                    disappearTimer = DISAPPEAR_DELAY_TICKS;
                    stalker.m_21573_().m_26573_();
                }
            }
        }
        
        private void attackBehavior() {
            // Move faster with higher aggression
            double speedFactor = 1.5 + (StalkerEntity.this.aggressionLevel * 0.3);
            // speedFactor ranges from 1.5 at aggression 0 to 1.8 at aggression 1.0.
            stalker.m_21573_().m_5624_(target, speedFactor);
            
            if (attackCooldown > 0) {
                attackCooldown--;
            }
            // Attack if close enough
            if (stalker.m_20270_(target) < ATTACK_RANGE && attackCooldown == 0) {
                // At most one hit per ATTACK_COOLDOWN (20) ticks: each calls m_7327_, plays
                // both attack sounds and adds 0.1 aggression, clamped to 1.0.
                attackCooldown = ATTACK_COOLDOWN;
                stalker.m_7327_(target);

                playAttackSound();
                
                // Increase aggression
                StalkerEntity.this.aggressionLevel = Math.min(1.0f, StalkerEntity.this.aggressionLevel + 0.1f);
            }
        }
        
        private void playStalkingSound() {
            // Handle fake animal sound cooldown
            if (fakeAnimalSoundCooldown > 0) {
                fakeAnimalSoundCooldown--;
                return;
            }
            
            // Play different sounds based on aggression and randomness
            Player target = m_9236_().m_45930_(this.stalker, 64.0);
            if (target == null) return;

            float aggressionMult = getAggressionMultiplier(target);
            // Scale sound chance and volume with aggression
            float currentSoundChance = BASE_SOUND_CHANCE + (MAX_SOUND_CHANCE - BASE_SOUND_CHANCE) * aggressionMult;
            float currentVolume = BASE_SOUND_VOLUME + (MAX_SOUND_VOLUME - BASE_SOUND_VOLUME) * aggressionMult;
            
            // Because of the dampening in getAggressionMultiplier, this passes only while the
            // multiplier is at most 0.09. currentSoundChance then stays between 0.0005 and about
            // 0.00136, and the played volume between 0.01 and about 0.016.
            if (aggressionMult < 0.3f && RANDOM.nextFloat() < currentSoundChance) { // Only play ambient sounds in early stages
                // Randomly select a sound type
                SoundEvent soundToPlay;
                if (RANDOM.nextFloat() < 0.7f) { // 70% chance for the first sound
                    soundToPlay = SoundEvents.f_11689_.m_203334_();
                } else {
                    soundToPlay = RANDOM.nextFloat() < 0.8f ? 
                        SoundEvents.f_11992_ : SoundEvents.f_11997_;
                }
                
                // Calculate a random position up to 32 blocks away from the player
                double distance = 16.0 + RANDOM.nextDouble() * 16.0; // Random distance between 16 and 32 blocks
                // The sound lands 16 to 32 blocks from the target in any direction, at the
                // target's own height.
                double angle = RANDOM.nextDouble() * Math.PI * 2; // Random angle around player
                
                double x = target.m_20185_() + Math.cos(angle) * distance;
                double y = target.m_20186_();
                double z = target.m_20189_() + Math.sin(angle) * distance;
                
                // Play the sound at the calculated position
                StalkerEntity.this.m_9236_().m_6263_(
                    null,  // null makes all players hear it
                    x, y, z, 
                    soundToPlay, 
                    SoundSource.AMBIENT, 
                    currentVolume * 0.5f, // Reduced volume to maintain environmental feel
                    0.8f + RANDOM.nextFloat() * 0.2f // Slight pitch variation
                );
            }
        }
        
        private void playDisappearSound() {
            // Play a more pronounced sound when disappearing
            StalkerEntity.this.m_9236_().m_5594_(null, StalkerEntity.this.m_20183_(), 
                SoundEvents.f_11689_.m_203334_(), SoundSource.HOSTILE, AMBIENT_SOUND_VOLUME * 0.75f, 
                0.5f + RANDOM.nextFloat() * 0.2f);
                
            StalkerEntity.this.m_9236_().m_5594_(null, StalkerEntity.this.m_20183_(),
                SoundEvents.f_12442_, SoundSource.HOSTILE, 
                AMBIENT_SOUND_VOLUME * 0.45f, 0.7f + RANDOM.nextFloat() * 0.3f);
        }
        
        private void playAttackSound() {
            // Play more aggressive attack sounds
            StalkerEntity.this.m_9236_().m_5594_(null, StalkerEntity.this.m_20183_(),
                SoundEvents.f_12314_, SoundSource.HOSTILE, 
                ATTACK_SOUND_VOLUME * 0.7f, 0.8f + RANDOM.nextFloat() * 0.2f);
                
            StalkerEntity.this.m_9236_().m_5594_(null, StalkerEntity.this.m_20183_(),
                SoundEvents.f_12442_, SoundSource.HOSTILE,
                ATTACK_SOUND_VOLUME * 0.4f, 1.0f + RANDOM.nextFloat() * 0.2f);
        }
        
        private void playVictorySound() {
            // Only play a simple sound when disappearing after victory
            StalkerEntity.this.m_9236_().m_5594_(null, StalkerEntity.this.m_20183_(),
                SoundEvents.f_11689_.m_203334_(), SoundSource.HOSTILE,
                AMBIENT_SOUND_VOLUME * 0.45f, 0.5f + RANDOM.nextFloat() * 0.2f);
        }
    }

    @Override
    public boolean m_20145_() {
        return false;
    }

    /**
     * Values outside 0 to 3 are ignored. Values 1 and 2 are accepted, and getCurrentState reports
     * them as Unknown.
     */
    public void forceState(int state) {
        if (state >= 0 && state <= 3) {
            this.currentState = state;
            this.stateStartTime = m_9236_().m_46467_();
        }
    }
    
    public String getCurrentState() {
        return switch (currentState) {
            case STATE_LURKING -> "Lurking";
            case STATE_ATTACKING -> "Attacking";
            default -> "Unknown";
        };
    }
    
    public float getAggressionLevel() {
        return aggressionLevel;
    }
    
    public void setAggressionLevel(float level) {
        // Example: 1.3 is stored as 1.0 and -0.5 as 0.0.
        this.aggressionLevel = Math.max(0.0f, Math.min(1.0f, level));
    }
    
    /**
     * Ticks since the last state change, read from the same clock as stateStartTime.
     */
    public long getTimeInState() {
        return m_9236_().m_46467_() - stateStartTime;
    }

    /**
     * The bookkeeping runs after the superclass call and only where m_5776_ is false. It clears
     * the count of whichever player m_45930_ returns within 64.0 at that moment. It also removes
     * this stalker from the current thread's map by value, dropping the first entry that holds it.
     */
    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        if (!m_9236_().m_5776_()) {
            Player target = m_9236_().m_45930_(this, 64.0);
            if (target != null) {
                playerFloatingBlocks.remove(target.m_20148_());
            }
            getActiveStalkers().values().remove(this);
        }
    }

    /**
     * Casts a ray from the player's eyes to the point, hitting blocks by their visual shape and
     * ignoring fluids. Returns true only when nothing is hit; entities never block it.
     */
    private static boolean hasLineOfSight(Player player, Vec3 target) {
        Vec3 eyePos = player.m_146892_();
        return player.m_9236_().m_45547_(new ClipContext(
            eyePos,
            target,
            ClipContext.Block.VISUAL,
            ClipContext.Fluid.NONE,
            player
        )).m_6662_() == HitResult.Type.MISS;
    }

    public static boolean getDebugMode() {
        return debugMode.get();
    }

    /**
     * Affects only the calling thread. Other threads keep their own flag, which defaults to false.
     */
    public static void setDebugMode(boolean enabled) {
        debugMode.set(enabled);
    }

    private static Map<UUID, StalkerEntity> getActiveStalkers() {
        return activeStalkers.get();
    }

    /**
     * Looks only in the calling thread's map. Returns null when no stalker was registered for this
     * player from that thread.
     */
    public static StalkerEntity getActiveStalker(ServerPlayer player) {
        return getActiveStalkers().get(player.m_20148_());
    }

    /**
     * Does nothing for a non-server player, when there is no server, or when no advancement with
     * this id under lurkingdepths is found. Otherwise each criterion listed by the progress is
     * passed to m_135988_, unless m_8193_ already reports true.
     */
    private static void grantAdvancement(Player player, String advancementId) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        
        MinecraftServer server = serverPlayer.m_20194_();
        if (server == null) return;
        
        Advancement advancement = server.m_129889_().m_136041_(
            new ResourceLocation(ExperimentMod.MODID, advancementId)
        );
        
        if (advancement != null) {
            AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);
            if (!progress.m_8193_()) {
                for (String criterion : progress.m_8219_()) {
                    serverPlayer.m_8960_().m_135988_(advancement, criterion);
                }
            }
        }
    }

    public static void spawnNewStalker(ServerPlayer player) {
        // Remove any existing stalker for this player
        StalkerEntity existing = getActiveStalkers().get(player.m_20148_());
        if (existing != null) {
            // Discarding goes through the m_142687_ override, so the old entry leaves the active
            // map before the new one is put.
            existing.m_142687_(RemovalReason.DISCARDED);
        }
        
        StalkerEntity stalker = new StalkerEntity(ExperimentMod.STALKER_ENTITY.get(), player.m_9236_());
        
        // Try to find a suitable spawn position
        Vec3 spawnPos = findSuitableSpawnPos(player);
        // If no position is found, the earlier stalker has already been discarded and nothing
        // takes its place.
        if (spawnPos != null) {
            stalker.m_146884_(spawnPos);
            stalker.currentState = STATE_LURKING;
            stalker.aggressionLevel = 0.0F;
            stalker.stateStartTime = player.m_9236_().m_46467_();
            player.m_9236_().m_7967_(stalker);
            
            // The map belongs to the calling thread, so getActiveStalker finds this entry only
            // from that same thread.
            getActiveStalkers().put(player.m_20148_(), stalker);
            grantAdvancement(player, "stalker_lurking");
            
            if (getDebugMode()) {
                player.m_213846_(Component.m_237113_(String.format(
                    "Stalker spawned at (%.1f, %.1f, %.1f), %.1f blocks away",
                    spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_,
                    spawnPos.m_82554_(player.m_20182_())
                )));
            }
        }
    }

    private static Vec3 findSuitableSpawnPos(ServerPlayer player) {
        Level level = player.m_9236_();
        Vec3 playerPos = player.m_20182_();
        
        // Debug info
        if (getDebugMode()) {
            player.m_213846_(Component.m_237113_("Searching for spawn position..."));
        }
        
        // Up to 50 random directions, each tried at 11 heights from 5 below to 5 above the player.
        // That is at most 550 candidates before returning null.
        for (int i = 0; i < 50; i++) {
            // Get a random angle
            double angle = Math.toRadians(RANDOM.nextDouble() * 360.0);
            // Distance between 20 and 25 blocks
            double distance = MIN_SPAWN_DISTANCE + RANDOM.nextDouble() * (MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);
            
            // Calculate position
            double x = playerPos.f_82479_ + Math.cos(angle) * distance;
            double z = playerPos.f_82481_ + Math.sin(angle) * distance;
            
            // Try different heights around player's Y position
            for (int yOffset = -5; yOffset <= 5; yOffset++) {
                // The int cast truncates toward zero, so negative coordinates round up: -3.7
                // becomes -3. The 20 to 25 band is therefore rechecked on the rounded block.
                BlockPos pos = new BlockPos(
                    (int)x,
                    (int)playerPos.f_82480_ + yOffset,
                    (int)z
                );
                
                // Two free blocks on solid ground, in low light
                if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()
                        && level.m_8055_(pos.m_7495_()).m_280296_()
                        && !level.m_46855_(new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                            pos.m_123341_() + 1, pos.m_123342_() + 2, pos.m_123343_() + 1))
                        && level.m_46803_(pos) <= 7) {
                    // Measured between block positions, so a candidate picked at 24.9 can round
                    // out of the band and be skipped. The loop then moves on to the next height.
                    double spawnDistance = Math.sqrt(pos.m_123331_(player.m_20183_()));
                    if (spawnDistance >= MIN_SPAWN_DISTANCE && spawnDistance <= MAX_SPAWN_DISTANCE) {
                        if (getDebugMode()) {
                            player.m_213846_(Component.m_237113_(String.format(
                                "Found valid position at (%d, %d, %d)", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()
                            )));
                        }
                        
                        // Centred on the block horizontally, at the block's own Y.
                        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                    }
                }
            }
        }
        
        if (getDebugMode()) {
            player.m_213846_(Component.m_237113_("Failed to find valid spawn position"));
        }
        return null;
    }

    private static boolean isValidSpawnPosition(Level level, BlockPos pos, Player player) {
        // Check height bounds
        if (pos.m_123342_() < level.m_141937_() || pos.m_123342_() > level.m_151558_()) return false;

        // Check if there's a solid block below
        if (!level.m_8055_(pos.m_7495_()).m_280296_()) {
            return false;
        }

        // Check if both blocks are air
        if (!level.m_8055_(pos).m_60795_() || // Allow air only
            !level.m_8055_(pos.m_7494_()).m_60795_()) { // Allow air only
            return false;
        }

        // Check if there's enough space for both blocks and proper collision
        AABB box = new AABB(
            pos.m_123341_() + 0.1, // Slightly smaller bounding box for better placement
            pos.m_123342_(),
            pos.m_123343_() + 0.1,
            pos.m_123341_() + 0.9,
            pos.m_123342_() + 1.9,
            pos.m_123343_() + 0.9
        );
        
        // Check the spawn area
        if (!level.m_45772_(box) ||
            level.m_46855_(box)) {
            return false;
        }

        // Check distance from player
        double distance = Math.sqrt(pos.m_123331_(player.m_20183_()));
        if (distance < StalkerEntity.MIN_SPAWN_DISTANCE || distance > StalkerEntity.MAX_SPAWN_DISTANCE) {
            return false;
        }

        // Require the line of sight to the player to be blocked
        Vec3 spawnPos = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        Vec3 playerEyes = player.m_146892_();
        
        ClipContext context = new ClipContext(
            spawnPos,
            playerEyes,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            null
        );
        
        return level.m_45547_(context).m_6662_() != HitResult.Type.MISS;
    }

    private static boolean hasDirectLineOfSight(Level level, Vec3 from, Vec3 to) {
        return level.m_45547_(new ClipContext(
            from,
            to,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            null
        )).m_6662_() == HitResult.Type.MISS;
    }

    public void setForceVisible(boolean visible) {
        this.forceVisible = visible;
    }

    /**
     * Seen when forced, or when the goal's last line-of-sight check found it.
     */
    public boolean isVisibleToPlayer() {
        return forceVisible || wasVisible;
    }

    // Block breaking methods
    private boolean canBreakBlock(Block block) {
        return block == Blocks.f_50493_ ||
               block == Blocks.f_50440_ ||
               block == Blocks.f_50154_ ||
               block == Blocks.f_50484_ ||
               block == Blocks.f_50485_ ||
               block == Blocks.f_50486_ ||
               block == Blocks.f_50487_ ||
               block == Blocks.f_50488_ ||
               block == Blocks.f_50671_ ||
               block == Blocks.f_50672_ ||
               block == Blocks.f_50058_ ||
               block == Blocks.f_50185_ ||
               block == Blocks.f_152498_ ||
               block == Blocks.f_50147_ ||
               block == Blocks.f_50148_ ||
               block == Blocks.f_50202_ ||
               block == Blocks.f_50203_ ||
               block == Blocks.f_50204_ ||
               block == Blocks.f_50205_ ||
               block == Blocks.f_50206_ ||
               block == Blocks.f_50207_ ||
               block == Blocks.f_50208_ ||
               block == Blocks.f_50209_ ||
               block == Blocks.f_50210_ ||
               block == Blocks.f_50211_ ||
               block == Blocks.f_50212_ ||
               block == Blocks.f_50213_ ||
               block == Blocks.f_50214_ ||
               block == Blocks.f_50215_ ||
               block == Blocks.f_50303_ ||
               block == Blocks.f_50304_ ||
               block == Blocks.f_50305_ ||
               block == Blocks.f_50306_ ||
               block == Blocks.f_50307_ ||
               block == Blocks.f_50361_ ||
               block == Blocks.f_50362_ ||
               block == Blocks.f_50363_ ||
               block == Blocks.f_50364_ ||
               block == Blocks.f_50365_ ||
               block == Blocks.f_50366_ ||
               block == Blocks.f_50367_ ||
               block == Blocks.f_50368_ ||
               block == Blocks.f_50369_ ||
               block == Blocks.f_50370_ ||
               block == Blocks.f_50371_ ||
               block == Blocks.f_152481_ ||
               block == Blocks.f_50546_ ||
               block == Blocks.f_152549_ ||
               block == Blocks.f_49994_ ||
               block == Blocks.f_49992_ ||
               block == Blocks.f_49993_ ||
               block == Blocks.f_50571_ ||
               block == Blocks.f_50130_ ||
               block == Blocks.f_50125_ ||
               block == Blocks.f_50127_ ||
               block == Blocks.f_152499_;
    }
    
    private boolean isBlockInWay(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        return !state.m_60795_() && canBreakBlock(state.m_60734_());
    }

    /**
     * breakCooldown is only decremented here, and findBlockToBreak does nothing while it is above
     * zero. After a break this allows one break per 21 goal ticks: 20 ticks of countdown, then
     * find and break on the next tick.
     */
    private void breakBlockInPath() {
        if (breakCooldown > 0) {
            breakCooldown--;
            return;
        }

        // Whatever sits at the position now is broken if it is not air, even if it is no longer a
        // block canBreakBlock accepts. The cooldown is set even when nothing was broken.
        if (targetBreakPos != null) {
            BlockState state = m_9236_().m_8055_(targetBreakPos);
            if (!state.m_60795_()) {
                // Break the block, dropping its items
                m_9236_().m_46961_(targetBreakPos, true);
                
                // Play breaking sound
                m_9236_().m_5594_(null, targetBreakPos, 
                    state.m_60827_().m_56775_(), 
                    SoundSource.HOSTILE, 
                    0.8f, // Much louder for impact
                    0.8f + RANDOM.nextFloat() * 0.4f
                );
                
                // Extra sound effect for jumpscare
                m_9236_().m_5594_(null, targetBreakPos,
                    SoundEvents.f_12442_,
                    SoundSource.HOSTILE,
                    0.2f,
                    0.8f + RANDOM.nextFloat() * 0.4f
                );
            }
            
            // Reset and set cooldown
            targetBreakPos = null;
            breakCooldown = BREAK_COOLDOWN;
        }
    }

    private void findBlockToBreak(Player target) {
        if (target == null || breakCooldown > 0 || targetBreakPos != null) return;
        
        Vec3 eyePos = this.m_146892_();
        Vec3 targetPos = target.m_20182_();
        Vec3 path = targetPos.m_82546_(eyePos).m_82541_();
        
        // Check up to 3 blocks along the path
        for (int i = 1; i < 4; i++) {
            // Samples the points 1, 2 and 3 blocks from the eyes toward targetPos; the first
            // breakable one is kept.
            BlockPos checkPos = BlockPos.m_274446_(eyePos.m_82549_(path.m_82542_(i, i, i)));
            if (isBlockInWay(checkPos)) {
                targetBreakPos = checkPos;
                break;
            }
        }
    }

    // Server-side jumpscare effects (floating blocks, torch replacement, sounds)
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (m_9236_().m_5776_()) return; // Server side only
        
        Player target = m_9236_().m_45930_(this, 64.0);
        if (target == null) return;
        
        // Adds the player with a count of 0 if absent; an existing count is kept.
        playerFloatingBlocks.putIfAbsent(target.m_20148_(), 0);
        
        float aggressionMult = getAggressionMultiplier(target);
        // Lower chance of triggering effects when aggression is low
        if (aggressionMult < 0.2f && RANDOM.nextFloat() < 0.999f) {
            return;
        }
        
        // Update cooldowns
        if (--floatingBlockCooldown <= 0) {
            // The chance is 10% of the multiplier, so at aggression 0 no block is placed, but the
            // cooldown is still reset.
            if (RANDOM.nextFloat() < 0.1f * aggressionMult) {
                tryPlaceFloatingBlock();
            }
            float cooldownMult = 3.0f - aggressionMult; // 3.0x to 2.0x multiplier
            // Example: aggression 0 gives 72000 to 95999 ticks, and aggression 1 gives 48000 to
            // 71999.
            floatingBlockCooldown = (int)(FLOAT_BLOCK_BASE_COOLDOWN * cooldownMult) + RANDOM.nextInt(FLOAT_BLOCK_BASE_COOLDOWN);
        }
        
        if (--torchReplaceCooldown <= 0) {
            if (RANDOM.nextFloat() < 0.05f * aggressionMult) {
                tryReplaceTorch();
            }
            float cooldownMult = 3.0f - aggressionMult; // 3.0x to 2.0x multiplier
            torchReplaceCooldown = (int)(TORCH_REPLACE_BASE_COOLDOWN * cooldownMult) + RANDOM.nextInt(TORCH_REPLACE_BASE_COOLDOWN);
        }
        
        // Update cooldowns for sound effects based on aggression
        if (--nightSoundCooldown <= 0) {
            // tryPlayNightSound rolls again against half the multiplier, so the combined chance
            // per expiry is the multiplier squared over two: 50% at full aggression, 12.5% at 0.5.
            if (RANDOM.nextFloat() < aggressionMult) { // More likely to play at higher aggression
                tryPlayNightSound();
            }
            // Example: aggression 0 gives 48000 to 59999 ticks, and aggression 1 gives 24000 to
            // 35999. nightSoundCooldown starts at 0, so the first tick that gets past the gate
            // already rolls for a night sound.
            nightSoundCooldown = (int)(NIGHT_SOUND_BASE_COOLDOWN * (2.0f - aggressionMult)) + RANDOM.nextInt(NIGHT_SOUND_BASE_COOLDOWN/2);
        }
        
        if (--abruptSoundCooldown <= 0) {
            // Combined with the 10% roll inside tryPlayAbruptSound, a sound plays on at most 5% of
            // expiries, reached at full aggression.
            if (RANDOM.nextFloat() < aggressionMult * 0.5f) { // Moderate chance at higher aggression
                tryPlayAbruptSound();
            }
            // Example: aggression 1 gives 19200 to 23999 ticks, and aggression 0 gives 38400 to
            // 43199.
            abruptSoundCooldown = (int)(ABRUPT_SOUND_BASE_COOLDOWN * (2.0f - aggressionMult)) + RANDOM.nextInt(ABRUPT_SOUND_BASE_COOLDOWN/4);
        }
    }

    public void tryPlaceFloatingBlock() {
        Player target = m_9236_().m_45930_(this, 32.0);
        if (target == null) {
            if (getDebugMode()) {
                m_9236_().m_6907_().forEach(p -> 
                    p.m_213846_(Component.m_237113_("Failed to place block: No target found"))
                );
            }
            return;
        }

        // Use player's UUID instead of entity ID
        UUID targetId = target.m_20148_();
        int currentBlocks = playerFloatingBlocks.getOrDefault(targetId, 0);
        
        // Check if we've reached the maximum number of blocks
        if (currentBlocks >= MAX_FLOATING_BLOCKS) {
            if (getDebugMode()) {
                m_9236_().m_6907_().forEach(p -> 
                    p.m_213846_(Component.m_237113_("Failed to place block: Maximum blocks reached") )
                );
            }
            return;
        }

        BlockPos playerPos = target.m_20183_();
        // Try up to 10 times to find a valid position
        for (int i = 0; i < 10; i++) {
            // Generate random offsets within range
            int x = playerPos.m_123341_() + RANDOM.nextInt(21) - 10; // -10 to +10
            int y = playerPos.m_123342_() + RANDOM.nextInt(7) - 2;   // -2 to +4
            int z = playerPos.m_123343_() + RANDOM.nextInt(21) - 10; // -10 to +10
            
            BlockPos pos = new BlockPos(x, y, z);
            // Up to 10 random tries in a 21 by 7 by 21 box around the target. If all fail, nothing
            // is placed and the count is unchanged.
            if (canPlaceFloatingBlock(pos)) {
                Block block = FLOATING_BLOCKS[RANDOM.nextInt(FLOATING_BLOCKS.length)];
                m_9236_().m_7731_(pos, block.m_49966_(), 3);
                playerFloatingBlocks.put(targetId, currentBlocks + 1);
                
                if (getDebugMode()) {
                    m_9236_().m_6907_().forEach(p -> 
                        p.m_213846_(Component.m_237113_(String.format(
                            "Placed floating block at %d, %d, %d", x, y, z
                        )))
                    );
                }
                return;
            }
        }
    }

    /**
     * The position and the six others checked around it must all be air.
     */
    private boolean canPlaceFloatingBlock(BlockPos pos) {
        // Check if the position is air and has enough surrounding air
        return m_9236_().m_8055_(pos).m_60795_() && 
               m_9236_().m_8055_(pos.m_7494_()).m_60795_() &&
               m_9236_().m_8055_(pos.m_7495_()).m_60795_() &&
               m_9236_().m_8055_(pos.m_122012_()).m_60795_() &&
               m_9236_().m_8055_(pos.m_122019_()).m_60795_() &&
               m_9236_().m_8055_(pos.m_122029_()).m_60795_() &&
               m_9236_().m_8055_(pos.m_122024_()).m_60795_();
    }

    // Night sound near players in the dark
    public void tryPlayNightSound() {
        Player target = m_9236_().m_45930_(this, 32.0);
        if (target == null) return;

        // Check if it's night time
        if (m_9236_().m_46468_() % 24000 < NIGHT_START || m_9236_().m_46468_() % 24000 > NIGHT_END) {
            // Night is a day time mod 24000 between 13000 and 23000 inclusive. Example: 37000
            // gives 13000, which counts as night.
            return;
        }

        // Only play if the player is in low light
        if (m_9236_().m_46803_(target.m_20183_()) < 8) {
            // Only light levels 0 to 7 at the target's block reach this point.
            // Scale volume with aggression
            float aggressionMult = getAggressionMultiplier(target);
            float currentVolume = BASE_SOUND_VOLUME + (MAX_SOUND_VOLUME - BASE_SOUND_VOLUME) * aggressionMult;

            // Only play if aggression is sufficient
            if (RANDOM.nextFloat() > aggressionMult * 0.5f) return;
            
            // Calculate a random position around the player
            double x = target.m_20185_() + (RANDOM.nextDouble() - 0.5) * 16.0;
            // Offsets reach up to 8 blocks either way horizontally and 4 vertically.
            double y = target.m_20186_() + (RANDOM.nextDouble() - 0.5) * 8.0;
            double z = target.m_20189_() + (RANDOM.nextDouble() - 0.5) * 16.0;

            m_9236_().m_6263_(
                null,  // null makes all players hear it
                x, y, z,
                SoundEvents.f_12503_,
                SoundSource.AMBIENT,
                currentVolume,
                1.5f + RANDOM.nextFloat() * 0.4f
            );
        }
    }

    /**
     * Example: 8 of 20 health is exactly 0.4 and counts as low.
     */
    private boolean isTargetLowHealth(Player target) {
        return (target.m_21223_() / target.m_21233_()) <= LOW_HEALTH_THRESHOLD;
    }

    // Replace torch method
    public void tryReplaceTorch() {
        Player target = m_9236_().m_45930_(this, 32.0);
        if (target == null) {
            if (getDebugMode()) {
                m_9236_().m_6907_().forEach(p -> 
                    p.m_213846_(Component.m_237113_("Failed to replace torch: No target found"))
                );
            }
            return;
        }

        BlockPos playerPos = target.m_20183_();
        boolean replaced = false;

        // Search in a 21x7x21 area around the player
        for (int x = -TORCH_REPLACE_RANGE; x <= TORCH_REPLACE_RANGE; x++) {
            // The scan covers 21 by 7 by 21 = 3087 positions in x, then y, then z order. The first
            // torch found is therefore the one with the lowest x offset.
            for (int y = -3; y <= 3; y++) {
                for (int z = -TORCH_REPLACE_RANGE; z <= TORCH_REPLACE_RANGE; z++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    BlockState blockState = m_9236_().m_8055_(checkPos);
                    
                    // Check if it's a torch or wall torch
                    if (blockState.m_60734_() == Blocks.f_50081_ || 
                        blockState.m_60734_() == Blocks.f_50082_) {
                        
                        BlockState newTorchState;
                        if (blockState.m_60734_() == Blocks.f_50082_) {
                            // Preserve direction for wall torches
                            Direction facing = blockState.m_61143_(WallTorchBlock.f_58119_);
                            // The facing is copied so the replacement sits on the same wall.
                            newTorchState = Blocks.f_50123_.m_49966_().m_61124_(WallTorchBlock.f_58119_, facing);
                        } else {
                            newTorchState = Blocks.f_50174_.m_49966_();
                        }

                        // replaced is set only when the placement call returns true; a failed
                        // placement lets the scan continue.
                        if (m_9236_().m_7731_(checkPos, newTorchState, 3)) {
                            // Play a quiet sound
                            m_9236_().m_5594_(null, checkPos, SoundEvents.f_12374_, 
                                SoundSource.BLOCKS, 0.2f, 0.8f + RANDOM.nextFloat() * 0.2f);
                            
                            replaced = true;
                            if (getDebugMode()) {
                                m_9236_().m_6907_().forEach(p -> 
                                    p.m_213846_(Component.m_237113_(String.format(
                                        "Replaced %s at %d, %d, %d",
                                        blockState.m_60734_() == Blocks.f_50082_ ? "wall torch" : "torch",
                                        checkPos.m_123341_(), checkPos.m_123342_(), checkPos.m_123343_()
                                    )))
                                );
                            }
                            return; // Only replace one torch per attempt
                        }
                    }
                }
            }
        }

        if (!replaced && getDebugMode()) {
            m_9236_().m_6907_().forEach(p -> 
                p.m_213846_(Component.m_237113_("Failed to replace torch: No suitable torch found"))
            );
        }
    }

    // Abrupt sound near the player
    public void tryPlayAbruptSound() {
        Player target = m_9236_().m_45930_(this, 32.0);
        if (target == null) return;

        if (RANDOM.nextFloat() < ABRUPT_SOUND_CHANCE) {  // 10% chance to play
            // Offsets reach up to 8 blocks either way horizontally and 4 vertically.
            double x = target.m_20185_() + (RANDOM.nextDouble() - 0.5) * 16;
            double y = target.m_20186_() + (RANDOM.nextDouble() - 0.5) * 8;
            double z = target.m_20189_() + (RANDOM.nextDouble() - 0.5) * 16;

            // Randomly select between different creepy sounds
            SoundEvent[] sounds = {
                SoundEvents.f_12503_,
                SoundEvents.f_12598_,
                SoundEvents.f_12423_,
                SoundEvents.f_11837_
            };
            
            SoundEvent sound = sounds[RANDOM.nextInt(sounds.length)];

            m_9236_().m_6263_(
                null,
                x, y, z,
                sound,
                SoundSource.HOSTILE,
                0.15f,  // Quiet volume
                0.5f + RANDOM.nextFloat() * 0.2f  // Lower pitch for more unsettling effect
            );

            // Play a quieter accompanying sound
            m_9236_().m_6263_(
                null,
                x, y, z,
                SoundEvents.f_12442_,
                SoundSource.HOSTILE,
                0.05f,
                0.1f + RANDOM.nextFloat() * 0.1f
            );
        }
    }

    // Aggression multiplier based on world time
    private float getAggressionMultiplier(Player target) {
        if (target == null) return 0.0f;
        
        // World game time (in ticks)
        long gameTime = target.m_9236_().m_46467_();
        
        // Aggression only starts building after the first 48000 ticks (2 Minecraft days)
        long adjustedTime = Math.max(0, gameTime - 48000);
        float baseMultiplier = Math.min(1.0f, adjustedTime / (float)TIME_UNTIL_FULL_AGGRESSION);
        
        // Dampen the multiplier early in the scale
        if (baseMultiplier < 0.3f) {
            // Raw values below 0.3 are scaled down to at most 0.09, so the result jumps from 0.09
            // straight to 0.3 and never lands in between. Example: raw 0.2 returns 0.06. This is
            // why the "< 0.2" check in m_8119_ and the "< 0.3" check in playStalkingSound both
            // pass exactly while the raw value is below 0.3.
            baseMultiplier *= 0.3f;
        }
        
        return baseMultiplier;
    }
    
    // Current attack chance based on world time
    private float getCurrentAttackChance(Player target) {
        if (target == null) return BASE_ATTACK_CHANCE;
        
        float aggressionMult = getAggressionMultiplier(target);
        return BASE_ATTACK_CHANCE + ((MAX_ATTACK_CHANCE - BASE_ATTACK_CHANCE) * aggressionMult);
    }
    
    // Current stalk range based on world time
    private int getCurrentStalkRange(Player target) {
        if (target == null) return BASE_STALK_RANGE;
        
        float aggressionMult = getAggressionMultiplier(target);
        // Example: a multiplier of 0.5 gives 15 + 15 = 30 blocks. The cast truncates, so 0.09
        // gives 15 + 2 = 17.
        return BASE_STALK_RANGE + (int)((MAX_STALK_RANGE - BASE_STALK_RANGE) * aggressionMult);
    }
    
    // Scale speed, damage and ambient volume with aggression
    private void updateAggression() {
        // Sets base speed from 0.3 to 0.45 and damage from 3.0 to 5.25 on every call. On
        // non-lurking ticks m_8037_ overwrites the speed later in the same tick.
        Player target = m_9236_().m_45930_(this, 64.0);
        if (target != null) {
            float aggressionMult = getAggressionMultiplier(target);
            
            // Scale movement speed with aggression (0.3 base to 0.45 max)
            float speedMultiplier = 1.0f + (aggressionMult * 0.5f);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.3 * speedMultiplier);
            
            // Scale damage with aggression (3.0 base to 5.25 max)
            float damageMultiplier = 1.0f + (aggressionMult * 0.75f);
            this.m_21051_(Attributes.f_22281_).m_22100_(3.0 * damageMultiplier);
            
            // Update ambient sound volume based on aggression
            currentAmbientVolume = BASE_AMBIENT_VOLUME + (MAX_AMBIENT_VOLUME - BASE_AMBIENT_VOLUME) * aggressionMult;
        }
    }
}
