// Stand-in for Minecraft's Screenshot.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;public class Screenshot{
/**
 * Returns a blank image of the target's size and reads no pixels.
 */
public static NativeImage takeScreenshot(Minecraft.RenderTarget t){return new NativeImage(NativeImage.Format.RGBA,t.width(),t.height());}}
