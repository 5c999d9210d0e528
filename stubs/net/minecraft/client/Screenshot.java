// Stand-in for Minecraft's Screenshot: a blank image, as nothing is drawn.
package net.minecraft.client;
import com.mojang.blaze3d.platform.NativeImage;public class Screenshot{
public static NativeImage takeScreenshot(com.mojang.blaze3d.pipeline.RenderTarget t){return new NativeImage(NativeImage.Format.RGBA,t.width,t.height,false);}}
