// Stand-in for blaze3d's Tesselator.
package com.mojang.blaze3d.vertex;
/**
 * Returns a new instance each call, unlike blaze3d's shared one.
 */
public class Tesselator{public static Tesselator getInstance(){return new Tesselator();}public BufferBuilder begin(VertexFormat.Mode m,VertexFormat f){return new BufferBuilder();}}
