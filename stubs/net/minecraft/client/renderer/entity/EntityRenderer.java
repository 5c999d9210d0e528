// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;
public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity>{protected EntityRenderer(EntityRendererProvider.Context c){}
/**
 * Base render draws nothing here, whereas Minecraft may draw name tags.
 */
public void render(T e,float yaw,float t,com.mojang.blaze3d.vertex.PoseStack p,net.minecraft.client.renderer.MultiBufferSource b,int light){}
public abstract net.minecraft.resources.ResourceLocation getTextureLocation(T e);}
