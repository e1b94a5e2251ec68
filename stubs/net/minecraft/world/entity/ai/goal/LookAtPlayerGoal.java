// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a mob looks at the nearest player in range.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final float lookDistance;
    private Player lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookDistance = lookDistance;
    }

    @Override
    public boolean m_8036_() {
        lookAt = mob.m_9236_().m_45930_(mob, lookDistance);
        return lookAt != null;
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24950_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_(), 10.0F, 10.0F);
    }
}
