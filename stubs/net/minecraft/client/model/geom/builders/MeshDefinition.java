// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;
public class MeshDefinition{final PartDefinition root=new PartDefinition(new net.minecraft.client.model.geom.PartPose(0,0,0),new java.util.HashMap<>());
public PartDefinition getRoot(){return root;}}
