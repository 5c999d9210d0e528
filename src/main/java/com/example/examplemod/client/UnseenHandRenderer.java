package com.example.examplemod.client;

import com.example.examplemod.UnseenHand;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

/** Draws the Unseen Hand half see-through, turned with the entity. */
public class UnseenHandRenderer extends EntityRenderer<UnseenHand> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("returnbydeath", "textures/entity/unseen_hand.png");

    private final UnseenHandModel model;

    public UnseenHandRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new UnseenHandModel(context.bakeLayer(UnseenHandModel.LAYER));
    }

    @Override
    public void render(UnseenHand entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(180.0F - entityYaw)));
        // Model space points down, as for vanilla mobs.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -1.5F, 0.0F);
        model.setupAnim(entity, 0.0F, 0.0F, entity.level().getGameTime() + partialTick, 0.0F, 0.0F);
        model.renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityTranslucent(TEXTURE)),
                packedLight, OverlayTexture.NO_OVERLAY, 0xB0FFFFFF);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(UnseenHand entity) {
        return TEXTURE;
    }
}
