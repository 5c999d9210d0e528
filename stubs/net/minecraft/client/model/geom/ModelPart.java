// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;
/**
 * render draws nothing here, unlike Minecraft.
 */
public final class ModelPart{public void render(com.mojang.blaze3d.vertex.PoseStack p,com.mojang.blaze3d.vertex.VertexConsumer v,int light,int overlay,int color){}}
