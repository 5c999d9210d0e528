/*
 * Renders the hand entity from the layer baked once in the constructor. It uses a translucent
 * render type so the tint's alpha takes effect.
 */
package com.example.examplemod.client;

import com.example.examplemod.UnseenHand;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;

/** Draws the Unseen Hand's baked model half see-through. */
public class UnseenHandRenderer extends EntityRenderer<UnseenHand> {
    private final ModelPart model;

    public UnseenHandRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = context.bakeLayer(UnseenHandModel.LAYER);
    }

    @Override
    public void render(UnseenHand entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // 0xB0FFFFFF is a white tint with alpha 0xB0 = 176 of 255, about 69% opaque; no overlay
        // texture is applied.
        model.render(poseStack, buffer.getBuffer(RenderType.entityTranslucent(getTextureLocation(entity))),
                packedLight, OverlayTexture.NO_OVERLAY, 0xB0FFFFFF);
    }

    @Override
    public ResourceLocation getTextureLocation(UnseenHand entity) {
        // The same texture path is used for every entity.
        return ResourceLocation.fromNamespaceAndPath("returnbydeath", "textures/entity/unseen_hand.png");
    }
}
