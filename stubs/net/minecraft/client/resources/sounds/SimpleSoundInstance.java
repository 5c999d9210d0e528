// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;
public record SimpleSoundInstance(net.minecraft.resources.ResourceLocation getLocation,float pitch){
public static SimpleSoundInstance forUI(net.minecraft.sounds.SoundEvent s,float p){return new SimpleSoundInstance(s.getLocation(),p);}}
