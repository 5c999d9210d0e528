// Stand-in for blaze3d's BufferBuilder: counts vertices; MeshData stands in for blaze3d's.
package com.mojang.blaze3d.vertex;
public class BufferBuilder implements VertexConsumer{int n;public VertexConsumer addVertex(org.joml.Matrix4f m,float x,float y,float z){n++;return this;}
public VertexConsumer setUv(float u,float v){return this;}public MeshData buildOrThrow(){if(n==0)throw new IllegalStateException("BufferBuilder was empty");return new MeshData(n);}
public record MeshData(int vertexCount){}}
