// Stand-in for Minecraft's LayerDefinition.
package net.minecraft.client.model.geom.builders;
public record LayerDefinition(MeshDefinition mesh,int w,int h){public static LayerDefinition create(MeshDefinition m,int w,int h){return new LayerDefinition(m,w,h);}
public net.minecraft.client.model.geom.ModelPart bakeRoot(){return mesh.root.bake(w,h);}}
