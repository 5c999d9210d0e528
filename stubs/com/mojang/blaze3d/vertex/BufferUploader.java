// Stand-in for blaze3d's BufferUploader.
package com.mojang.blaze3d.vertex;
public class BufferUploader{public static void drawWithShader(BufferBuilder.MeshData m){}}
