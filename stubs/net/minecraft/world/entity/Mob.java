// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a mob: goals run each tick in priority order,
// then its navigation and look control act.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /** goalSelector */
    protected final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    protected final GoalSelector f_21346_ = new GoalSelector();
    /** xpReward */
    protected int f_21364_;
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** getNavigation */
    public PathNavigation m_21573_() { return navigation; }

    /** getLookControl */
    public LookControl m_21563_() { return lookControl; }

    /** setTarget */
    public void m_6710_(LivingEntity target) { this.target = target; }

    /** doHurtTarget: deals the mob's ATTACK_DAMAGE */
    public boolean m_7327_(Entity target) {
        return target instanceof LivingEntity living && living.hurt(this, (float) m_21051_(Attributes.f_22281_).getValue());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }
}
