// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): keeps a mob afloat in liquid.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; }

    @Override
    public boolean m_8036_() { return mob.m_9236_().m_46855_(new AABB(mob.m_20183_())); }

    @Override
    public void m_8037_() { mob.m_6034_(mob.m_20185_(), mob.m_20186_() + 0.04, mob.m_20189_()); }
}
