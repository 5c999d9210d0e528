// Stand-in for Minecraft's LayerDefinition.
package net.minecraft.client.model.geom.builders;
import net.minecraft.client.model.geom.*;public class LayerDefinition{
/**
 * The mesh and texture size are dropped here, while Minecraft bakes the mesh into parts.
 */
public static LayerDefinition create(MeshDefinition m,int w,int h){return new LayerDefinition();}public ModelPart bakeRoot(){return new ModelPart();}}
