// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): a baked model part (nothing is drawn here).
package net.minecraft.client.model.geom;

public class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) { this.layer = layer; }
}
