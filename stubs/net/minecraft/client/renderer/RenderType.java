// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;
/**
 * The texture is ignored here; Minecraft's type draws with the texture given.
 */
public class RenderType{public static RenderType entityTranslucent(net.minecraft.resources.ResourceLocation t){return new RenderType();}}
