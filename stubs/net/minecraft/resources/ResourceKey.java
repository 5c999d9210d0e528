// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;
/**
 * The registry name is dropped, so keys compare by location only.
 */
public record ResourceKey<T>(ResourceLocation location){public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> r,ResourceLocation l){return new ResourceKey<>(l);}}
