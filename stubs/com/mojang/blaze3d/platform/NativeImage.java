// Stand-in for blaze3d's NativeImage.
package com.mojang.blaze3d.platform;
public record NativeImage(Format format,int getWidth,int getHeight){public enum Format{RGBA}
/**
 * resizeSubRectTo copies no pixels here, unlike blaze3d, which resizes into the target.
 */
public NativeImage(Format f,int w,int h,boolean calloc){this(f,w,h);}public void resizeSubRectTo(int x,int y,int sw,int sh,NativeImage to){}public void close(){}}
