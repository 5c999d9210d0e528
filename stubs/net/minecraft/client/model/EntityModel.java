// Stand-in for Minecraft's EntityModel (with Model's renderToBuffer).
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;public abstract class EntityModel<T extends net.minecraft.world.entity.Entity>{
public abstract void setupAnim(T e,float a,float b,float age,float yaw,float pitch);public abstract void renderToBuffer(PoseStack p,VertexConsumer v,int light,int overlay,int color);}
