// Stand-in for blaze3d's NativeImage: its size only, as nothing is drawn.
package com.mojang.blaze3d.platform;
public class NativeImage implements AutoCloseable{public enum Format{RGBA}final int w,h;public NativeImage(Format f,int w,int h,boolean calloc){this.w=w;this.h=h;}
public Format format(){return Format.RGBA;}public int getWidth(){return w;}public int getHeight(){return h;}public void resizeSubRectTo(int x,int y,int sw,int sh,NativeImage to){}public void close(){}}
