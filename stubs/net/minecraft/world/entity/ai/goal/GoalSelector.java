// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a mob's goals, run in priority order: each goal
// that can be used this tick is ticked.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) { }

    private final List<Entry> goals = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.goal().m_8036_()) entry.goal().m_8037_();
        }
    }
}
