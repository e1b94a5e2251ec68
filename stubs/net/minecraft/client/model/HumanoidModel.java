// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a humanoid model (nothing is drawn here).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    private final ModelPart root;

    public HumanoidModel(ModelPart root) { this.root = root; }
}
