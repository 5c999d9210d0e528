// Stand-in for NeoForge's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.model.geom.*;import net.minecraft.client.model.geom.builders.*;import net.minecraft.client.renderer.entity.*;import net.minecraft.world.entity.*;
public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent{
/**
 * Runs the supplier at once; NeoForge stores it for later resource reloads.
 */
public static class RegisterLayerDefinitions extends EntityRenderersEvent{public void registerLayerDefinition(ModelLayerLocation l,java.util.function.Supplier<LayerDefinition>d){EntityRendererProvider.Context.LAYERS.put(l,d.get());}}
public static class RegisterRenderers extends EntityRenderersEvent{
public<T extends Entity>void registerEntityRenderer(EntityType<?extends T>t,EntityRendererProvider<T>p){net.minecraft.client.Minecraft.getInstance().renderers.put(t,p.create(new EntityRendererProvider.Context()));}}}
