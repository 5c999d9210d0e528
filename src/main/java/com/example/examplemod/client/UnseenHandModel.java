package com.example.examplemod.client;

import com.example.examplemod.UnseenHand;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/** The Unseen Hand: a palm and four fingers that slowly clutch. */
public class UnseenHandModel extends EntityModel<UnseenHand> {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("returnbydeath", "unseen_hand"), "main");
    private static final int FINGERS = 4;

    private final ModelPart palm;
    private final ModelPart[] fingers = new ModelPart[FINGERS];

    public UnseenHandModel(ModelPart root) {
        this.palm = root.getChild("palm");
        for (int i = 0; i < FINGERS; i++) {
            fingers[i] = palm.getChild("finger" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition palm = mesh.getRoot().addOrReplaceChild("palm",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -1.0F, 8.0F, 8.0F, 2.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F));
        for (int i = 0; i < FINGERS; i++) {
            palm.addOrReplaceChild("finger" + i,
                    CubeListBuilder.create().texOffs(0, 16).addBox(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F),
                    PartPose.offset(-3.0F + i * 2.0F, -4.0F, 0.0F));
        }
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(UnseenHand entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // Each finger curls on its own beat, so the hand seems to grope.
        for (int i = 0; i < FINGERS; i++) {
            fingers[i].xRot = -0.5F - 0.4F * (float) Math.sin(ageInTicks * 0.1F + i * 0.7F);
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                               int color) {
        palm.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
