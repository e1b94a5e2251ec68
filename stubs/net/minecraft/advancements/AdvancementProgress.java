// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a player's progress on one advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    /** isDone: every criterion met */
    public boolean m_8193_() { return done.containsAll(advancement.getCriteria()); }

    /** getRemainingCriteria: a copy, so criteria can be granted while it is walked */
    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>(advancement.getCriteria());
        remaining.removeAll(done);
        return remaining;
    }

    public boolean grant(String criterion) {
        return advancement.getCriteria().contains(criterion) && done.add(criterion);
    }
}
