// Stand-in for Minecraft's GuiGraphics and Font.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.*;public class GuiGraphics{public PoseStack pose(){return new PoseStack();}
/**
 * Both draw nothing, unlike Minecraft's GuiGraphics.
 */
public void fill(int a,int b,int c,int d,int e){}public void setColor(float r,float g,float b,float a){}
public void blit(net.minecraft.resources.ResourceLocation t,int x,int y,int w,int h,float u,float v,int a,int b,int c,int d){}
public void drawCenteredString(Font f,String s,int x,int y,int c){}public static class Font{}}
