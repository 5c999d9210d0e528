// Stand-in for Minecraft's SoundEvent: a sound id.
package net.minecraft.sounds;
public class SoundEvent{final net.minecraft.resources.ResourceLocation id;SoundEvent(net.minecraft.resources.ResourceLocation r){id=r;}
public static SoundEvent createVariableRangeEvent(net.minecraft.resources.ResourceLocation r){return new SoundEvent(r);}public net.minecraft.resources.ResourceLocation getLocation(){return id;}}
