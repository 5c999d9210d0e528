// Stand-in for blaze3d's VertexConsumer.
package com.mojang.blaze3d.vertex;
/**
 * Stores no vertex data, unlike blaze3d.
 */
public interface VertexConsumer{default VertexConsumer addVertex(org.joml.Matrix4f m,float x,float y,float z){return this;}default VertexConsumer setUv(float u,float v){return this;}}
