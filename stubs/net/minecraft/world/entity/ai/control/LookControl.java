// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): turns a mob's head and gaze toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /** setLookAt */
    public void m_24950_(double x, double y, double z, float maxYRotSpeed, float maxXRotSpeed) {
        double dx = x - mob.m_20185_();
        double dy = y - mob.m_20188_();
        double dz = z - mob.m_20189_();
        mob.f_20885_ = (float) Math.toDegrees(Math.atan2(-dx, dz));
        mob.m_146926_((float) Math.toDegrees(Math.atan2(-dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
