// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;
public record RenderType(String name,net.minecraft.resources.ResourceLocation texture){
public static RenderType entityTranslucent(net.minecraft.resources.ResourceLocation t){return new RenderType("entity_translucent",t);}}
