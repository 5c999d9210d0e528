// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.*;public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity>{EntityRenderer<T>create(Context c);
record Context(java.util.Map<ModelLayerLocation,net.minecraft.client.model.geom.builders.LayerDefinition>layers){public ModelPart bakeLayer(ModelLayerLocation id){
return layers.get(id).bakeRoot();}}}
