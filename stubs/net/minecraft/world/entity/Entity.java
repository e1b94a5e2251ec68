// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): an entity: its type, level, position,
// rotation and removal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    /** yRotO */
    public float f_19859_;
    /** xRotO */
    public float f_19860_;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    /** level */
    public Level m_9236_() { return level; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    /** position */
    public Vec3 m_20182_() { return position; }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }

    /** getEyeHeight: 85% of the height, as for most entities */
    public float m_20192_() { return type.getHeight() * 0.85F; }

    /** getEyeY */
    public double m_20188_() { return m_20186_() + m_20192_(); }

    /** getEyePosition */
    public Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }

    /** setPos(Vec3) */
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** setPos(x, y, z) */
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** setYRot */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    /** setXRot */
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** getUUID */
    public UUID m_20148_() { return uuid; }

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }

    /** isAlive */
    public boolean m_6084_() { return removalReason == null; }

    public boolean isRemoved() { return removalReason != null; }

    /** remove */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            System.out.println("[Entity] " + this + " removed (" + reason.name().toLowerCase() + ")");
        }
        removalReason = reason;
    }

    /** getServer */
    public MinecraftServer m_20194_() { return level.getServer(); }

    /** sendSystemMessage: an entity other than a player has no one to read it */
    public void m_213846_(Component message) {
    }

    /** tick */
    public void m_8119_() {
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    /** isInvisible */
    public boolean m_20145_() { return false; }

    @Override
    public String toString() { return type.toString(); }

    public enum RemovalReason { DISCARDED }
}
