// Stand-in for Minecraft's PartDefinition: cubes and pose are not kept.
package net.minecraft.client.model.geom.builders;
public class PartDefinition{
public PartDefinition addOrReplaceChild(String n,CubeListBuilder c,net.minecraft.client.model.geom.PartPose p){return new PartDefinition();}}
