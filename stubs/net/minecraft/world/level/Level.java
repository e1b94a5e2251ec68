// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a world of blocks (air where none is set), its
// clock, light, ray clipping, sounds and entities. What a player would see or hear is printed.
package net.minecraft.world.level;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private static final Map<String, JsonObject> SOUNDS_JSON = new HashMap<>();

    /** isClientSide */
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> lightSources = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public MinecraftServer getServer() { return null; }

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** getDayTime */
    public long m_46468_() { return dayTime; }

    /** getMinBuildHeight */
    public int m_141937_() { return -64; }

    /** getMaxBuildHeight */
    public int m_151558_() { return 320; }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock: false when the state is unchanged; flag 2 sends the change to players, who see it */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos).equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        int light = state.m_60734_().getLightEmission();
        if (light > 0) lightSources.put(pos, light); else lightSources.remove(pos);
        if ((flags & 2) != 0) System.out.println("[Block] " + state + " set at " + text(pos));
        return true;
    }

    /** destroyBlock */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_7731_(pos, Blocks.f_50016_.m_49966_(), 0);
        System.out.println("[Block] " + state + " broken at " + text(pos) + (dropBlock ? ", dropped as an item" : ""));
        return true;
    }

    /** canSeeSky: nothing but air above the position */
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
        }
        return true;
    }

    /** getMaxLocalRawBrightness: open sky gives 15 by day and 4 by night, each light source its level less its block distance */
    public int m_46803_(BlockPos pos) {
        long time = dayTime % 24000;
        int light = m_45527_(pos) ? (time >= 13000 && time <= 23000 ? 4 : 15) : 0;
        for (Map.Entry<BlockPos, Integer> source : lightSources.entrySet()) {
            BlockPos at = source.getKey();
            int distance = Math.abs(at.m_123341_() - pos.m_123341_()) + Math.abs(at.m_123342_() - pos.m_123342_())
                    + Math.abs(at.m_123343_() - pos.m_123343_());
            light = Math.max(light, source.getValue() - distance);
        }
        return light;
    }

    /** containsAnyLiquid: the stand-in has no fluid blocks, so no box holds one */
    public boolean m_46855_(AABB box) {
        return false;
    }

    /** noCollision: no solid block inside the box */
    public boolean m_45772_(AABB box) {
        for (BlockPos pos : box.blocks()) {
            if (m_8055_(pos).m_280296_()) return false;
        }
        return true;
    }

    /** clip: marches the ray in tenths of a block and stops on the first solid block */
    public HitResult m_45547_(ClipContext context) {
        Vec3 ray = context.to.m_82546_(context.from);
        int steps = (int) Math.ceil(ray.m_82554_(new Vec3(0, 0, 0)) * 10);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            if (m_8055_(BlockPos.m_274446_(context.from.m_82549_(ray.m_82542_(t, t, t)))).m_280296_()) {
                return new HitResult(HitResult.Type.BLOCK);
            }
        }
        return new HitResult(HitResult.Type.MISS);
    }

    /** playSound at the centre of a block */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound: a sound of another namespace than minecraft is looked up in that namespace's sounds.json */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        ResourceLocation id = sound.getLocation();
        String heard = id.toString();
        if (!id.getNamespace().equals("minecraft")) {
            JsonObject sounds = SOUNDS_JSON.computeIfAbsent(id.getNamespace(), Level::readSoundsJson);
            JsonObject event = sounds == null ? null : sounds.getAsJsonObject(id.getPath());
            if (event == null) {
                System.out.println("[Sound] Missing sound for event: " + id);
                return;
            }
            JsonElement first = event.getAsJsonArray("sounds").get(0);
            ResourceLocation file = new ResourceLocation(first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString());
            String path = "assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg";
            heard += " -> " + path + (Level.class.getClassLoader().getResource(path) == null ? " (file missing)" : "");
        }
        System.out.printf("[Sound] %s (%s) at (%.1f, %.1f, %.1f) volume %.2f pitch %.2f%n",
                heard, source.name().toLowerCase(), x, y, z, volume, pitch);
    }

    private static JsonObject readSoundsJson(String namespace) {
        InputStream in = Level.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/sounds.json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof Player player) players.add(player);
        System.out.println("[Entity] " + entity + " added at " + entity.m_20182_());
        return true;
    }

    /** players */
    public List<Player> m_6907_() { return players; }

    public List<Entity> getEntities() { return entities; }

    /** getNearestPlayer: the nearest living player within range of the entity (any range when negative) */
    public Player m_45930_(Entity entity, double range) {
        Player nearest = null;
        for (Player player : players) {
            double distance = player.m_20182_().m_82554_(entity.m_20182_());
            if (player.m_6084_() && (range < 0 || distance <= range)
                    && (nearest == null || distance < nearest.m_20182_().m_82554_(entity.m_20182_()))) {
                nearest = player;
            }
        }
        return nearest;
    }

    private static String text(BlockPos pos) {
        return "(" + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + ")";
    }
}
