// Stand-in for blaze3d's PoseStack.
package com.mojang.blaze3d.vertex;
public class PoseStack{public Pose last(){return new Pose(new org.joml.Matrix4f());}public record Pose(org.joml.Matrix4f pose){}}
