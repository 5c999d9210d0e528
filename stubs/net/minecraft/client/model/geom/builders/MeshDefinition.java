// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;
public class MeshDefinition{public PartDefinition getRoot(){return new PartDefinition();}public static class PartDefinition{
/**
 * Stores no child, unlike Minecraft; each call returns a fresh part.
 */
public PartDefinition addOrReplaceChild(String n,CubeListBuilder c,net.minecraft.client.model.geom.PartPose p){return new PartDefinition();}}}
