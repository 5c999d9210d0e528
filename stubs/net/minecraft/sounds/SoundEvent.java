// Stand-in for Minecraft's SoundEvent.
package net.minecraft.sounds;
public record SoundEvent(net.minecraft.resources.ResourceLocation getLocation){public static SoundEvent createVariableRangeEvent(net.minecraft.resources.ResourceLocation r){return new SoundEvent(r);}}
