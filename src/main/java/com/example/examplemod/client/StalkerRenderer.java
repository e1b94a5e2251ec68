/*
 * Draws the stalker through the humanoid mob renderer. Its humanoid model is built from the player
 * model layer, baked from the renderer context, and every texture lookup returns one fixed texture
 * under the mod's id.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExperimentMod;
import com.example.examplemod.StalkerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the stalker with the player's humanoid model and its own texture.
 */
public class StalkerRenderer extends HumanoidMobRenderer<StalkerEntity, HumanoidModel<StalkerEntity>> {
    /**
     * Built once and returned for every stalker, whatever its state, so the texture lookup does no
     * work per entity.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(ExperimentMod.MODID, "textures/entity/stalker.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        // The 0.5F is the shadow size argument the humanoid mob renderer takes after the model.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        return TEXTURE;
    }
}
