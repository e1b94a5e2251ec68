// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a mob targets the nearest entity of a type
// within its follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Finds the nearest live entity of the type within follow range on every tick; mustSee is ignored,
 * unlike Minecraft, which then demands line of sight.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public boolean m_8036_() {
        double range = mob.m_21051_(Attributes.f_22277_).getValue();
        found = null;
        for (Entity entity : mob.m_9236_().getEntities()) {
            if (targetType.isInstance(entity) && entity != mob && entity.m_6084_() && mob.m_20270_(entity) <= range
                    && (found == null || mob.m_20270_(entity) < mob.m_20270_(found))) {
                found = targetType.cast(entity);
            }
        }
        return found != null;
    }

    @Override
    public void m_8037_() { mob.m_6710_(found); }
}
