// Stand-in for Minecraft's Advancement: its criteria names.
package net.minecraft.advancements;
public record Advancement(java.util.List<String> criteria){}
