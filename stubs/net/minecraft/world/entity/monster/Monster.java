// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /** createMonsterAttributes: health, speed, damage and follow range at their defaults */
    public static AttributeSupplier.Builder m_33035_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
                .m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue())
                .m_22268_(Attributes.f_22281_, Attributes.f_22281_.getDefaultValue())
                .m_22268_(Attributes.f_22277_, Attributes.f_22277_.getDefaultValue());
    }
}
