// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.geom.*;public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity>{EntityRenderer<T>create(Context c);
class Context{public static final java.util.Map<ModelLayerLocation,net.minecraft.client.model.geom.builders.LayerDefinition>LAYERS=new java.util.HashMap<>();
/**
 * Bakes from the static LAYERS map, not from Minecraft's model set.
 */
public ModelPart bakeLayer(ModelLayerLocation id){return LAYERS.get(id).bakeRoot();}}}
