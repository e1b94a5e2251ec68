// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a mob's navigation: it steps straight toward
// the entity it moves to, at its speed, and stops where a solid block is in the way.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /** stop */
    public void m_26573_() { target = null; }

    /** moveTo(Entity, speed) */
    public boolean m_5624_(Entity target, double speedModifier) {
        this.target = target;
        this.speedModifier = speedModifier;
        return true;
    }

    public void tick() {
        if (target == null) return;
        Vec3 way = target.m_20182_().m_82546_(mob.m_20182_());
        double distance = way.m_82554_(new Vec3(0, 0, 0));
        double step = Math.min(distance, mob.m_21051_(Attributes.f_22279_).getValue() * speedModifier);
        Vec3 next = mob.m_20182_().m_82549_(way.m_82541_().m_82542_(step, step, step));
        if (mob.m_9236_().m_45772_(mob.getType().m_20585_(next.f_82479_, next.f_82480_, next.f_82481_))) {
            mob.m_146884_(next);
        }
    }
}
