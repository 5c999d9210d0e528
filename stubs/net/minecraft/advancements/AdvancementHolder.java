// Stand-in for Minecraft's AdvancementHolder.
package net.minecraft.advancements;
public record AdvancementHolder(net.minecraft.resources.ResourceLocation id,java.util.List<String> criteria){}
