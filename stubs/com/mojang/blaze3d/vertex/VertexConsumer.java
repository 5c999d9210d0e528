// Stand-in for blaze3d's VertexConsumer.
package com.mojang.blaze3d.vertex;
public interface VertexConsumer{VertexConsumer addVertex(org.joml.Matrix4f m,float x,float y,float z);VertexConsumer setUv(float u,float v);}
