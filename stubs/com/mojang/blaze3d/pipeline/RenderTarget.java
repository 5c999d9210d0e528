// Stand-in for blaze3d's RenderTarget.
package com.mojang.blaze3d.pipeline;
public class RenderTarget{public final int width,height;public RenderTarget(int w,int h){width=w;height=h;}}
