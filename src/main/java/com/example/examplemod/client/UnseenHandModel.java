/*
 * Builds the hand's mesh as a single part for a 32×32 texture.
 */
package com.example.examplemod.client;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.resources.*;

/** The Unseen Hand's body layer: a palm and four fingers. */
public final class UnseenHandModel {
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("returnbydeath", "unseen_hand"), "main");

    public static LayerDefinition createBodyLayer() {
        var hand = CubeListBuilder.create().addBox(-4.0F, 0.0F, -1.0F, 8.0F, 8.0F, 2.0F);
        for (int i = 0; i < 4; i++) {
            // Four 2-wide, 7-tall fingers at x = -4, -2, 0 and 2 span the palm's 8-unit width and
            // hang from its edge at y = 8 to 15.
            hand.addBox(-4.0F + i * 2.0F, 8.0F, -1.0F, 2.0F, 7.0F, 2.0F);
        }
        var mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("hand", hand, PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 32);
    }
}
