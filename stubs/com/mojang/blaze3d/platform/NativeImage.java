// Stand-in for blaze3d's NativeImage: pixels in an int array.
package com.mojang.blaze3d.platform;
public class NativeImage implements AutoCloseable{public enum Format{RGBA}final int w,h;public int[]pixels;
public NativeImage(int w,int h,boolean calloc){this.w=w;this.h=h;pixels=new int[w*h];}public NativeImage(Format f,int w,int h,boolean calloc){this(w,h,calloc);}
public Format format(){return Format.RGBA;}public int getWidth(){return w;}public int getHeight(){return h;}public void resizeSubRectTo(int x,int y,int sw,int sh,NativeImage to){
for(int j=0;j<to.h;j++)for(int i=0;i<to.w;i++)to.pixels[i+j*to.w]=pixels[x+i*sw/to.w+(y+j*sh/to.h)*w];}public void close(){pixels=null;}}
