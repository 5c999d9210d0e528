// Stand-in for blaze3d's BufferBuilder.
package com.mojang.blaze3d.vertex;
public class BufferBuilder implements VertexConsumer{public MeshData buildOrThrow(){return new MeshData();}public record MeshData(){}}
