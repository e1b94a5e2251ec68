// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): an AI goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /** canUse */
    public abstract boolean m_8036_();

    /** tick */
    public void m_8037_() {
    }
}
