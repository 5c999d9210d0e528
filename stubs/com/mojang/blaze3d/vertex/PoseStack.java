// Stand-in for blaze3d's PoseStack: a stack of matrices.
package com.mojang.blaze3d.vertex;
import org.joml.*;public class PoseStack{final java.util.ArrayDeque<Pose>s=new java.util.ArrayDeque<>();public PoseStack(){s.push(new Pose(new Matrix4f()));}
public void pushPose(){s.push(new Pose(new Matrix4f(last().pose())));}public void popPose(){s.pop();}public Pose last(){return s.peek();}
public void translate(float x,float y,float z){last().pose().translate(x,y,z);}public void scale(float x,float y,float z){last().pose().scale(x,y,z);}
public void mulPose(Quaternionf q){last().pose().rotate(q);}public record Pose(Matrix4f pose){}}
