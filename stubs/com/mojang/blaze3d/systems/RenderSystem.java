// Stand-in for blaze3d's RenderSystem.
package com.mojang.blaze3d.systems;
/**
 * All methods here are empty and set no render state.
 */
public class RenderSystem{public static void setShader(java.util.function.Supplier<net.minecraft.client.renderer.ShaderInstance>s){}
public static void setShaderTexture(int i,net.minecraft.resources.ResourceLocation t){}public static void setShaderColor(float r,float g,float b,float a){}public static void enableBlend(){}
public static void disableBlend(){}public static void defaultBlendFunc(){}}
