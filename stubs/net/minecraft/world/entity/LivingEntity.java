// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a living entity: attributes, health and body rotation.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    /** yHeadRot */
    public float f_20885_;
    /** yHeadRotO */
    public float f_20886_;
    /** yBodyRot */
    public float f_20883_;
    /** yBodyRotO */
    public float f_20884_;
    private final Map<Attribute, AttributeInstance> attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes for entity type " + type);
        this.attributes = supplier.createInstances();
        this.health = m_21233_();
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /** getHealth */
    public float m_21223_() { return health; }

    /** getMaxHealth */
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).getValue(); }

    private void setHealth(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** hurt */
    public boolean hurt(Entity attacker, float amount) {
        // Unlike Minecraft's hurt, which takes a damage source, this skips invulnerability ticks,
        // armor and effects, so each hit on a live entity takes off the full amount.
        if (!m_6084_()) return false;
        setHealth(health - amount);
        System.out.printf("[Damage] %s took %.1f from %s, health %.1f/%.1f%n", this, amount, attacker, health, m_21233_());
        if (health <= 0) System.out.println("[Death] " + this + " died");
        return true;
    }

    @Override
    public void m_8119_() {
        // Only rotations are saved; Minecraft's living tick also runs movement and AI.
        super.m_8119_();
        f_20886_ = f_20885_;
        f_20884_ = f_20883_;
    }
}
