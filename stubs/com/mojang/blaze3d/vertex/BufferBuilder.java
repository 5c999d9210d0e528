// Stand-in for blaze3d's BufferBuilder (keeps nothing) and MeshData.
package com.mojang.blaze3d.vertex;
public class BufferBuilder implements VertexConsumer{public VertexConsumer addVertex(org.joml.Matrix4f m,float x,float y,float z){return this;}
public VertexConsumer setUv(float u,float v){return this;}public MeshData buildOrThrow(){return new MeshData();}public record MeshData(){}}
