// Stand-in for Minecraft's ModelPart: a pose and children; draws nothing.
package net.minecraft.client.model.geom;
public final class ModelPart{public float x,y,z,xRot,yRot,zRot;final java.util.Map<String,ModelPart>children;
public ModelPart(java.util.Map<String,ModelPart>children){this.children=children;}public ModelPart getChild(String n){var p=children.get(n);
if(p==null)throw new java.util.NoSuchElementException("Can't find part "+n);return p;}public void loadPose(PartPose p){x=p.x();y=p.y();z=p.z();}
public void render(com.mojang.blaze3d.vertex.PoseStack p,com.mojang.blaze3d.vertex.VertexConsumer v,int light,int overlay,int color){}}
