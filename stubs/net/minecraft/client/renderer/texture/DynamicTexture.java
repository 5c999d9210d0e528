// Stand-in for Minecraft's DynamicTexture: holds its image, uploads nothing.
package net.minecraft.client.renderer.texture;
public record DynamicTexture(com.mojang.blaze3d.platform.NativeImage pixels)implements AutoCloseable{public void setFilter(boolean blur,boolean mipmap){}public void close(){pixels.close();}}
