// Stand-in for Minecraft's Screenshot: nothing is drawn, so a read gives a blank image.
package net.minecraft.client;
public class Screenshot{
public static com.mojang.blaze3d.platform.NativeImage takeScreenshot(com.mojang.blaze3d.pipeline.RenderTarget t){return new com.mojang.blaze3d.platform.NativeImage(t.width,t.height,false);}}
