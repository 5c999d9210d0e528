// Stand-in for blaze3d's PoseStack: its last pose only.
package com.mojang.blaze3d.vertex;
public class PoseStack{final Pose pose=new Pose(new org.joml.Matrix4f());public Pose last(){return pose;}public record Pose(org.joml.Matrix4f pose){}}
