// Stand-in for Minecraft's DynamicTexture.
package net.minecraft.client.renderer.texture;
/**
 * setFilter does nothing here; Minecraft applies the blur and mipmap filtering.
 */
public record DynamicTexture(com.mojang.blaze3d.platform.NativeImage pixels){public void setFilter(boolean blur,boolean mipmap){}}
